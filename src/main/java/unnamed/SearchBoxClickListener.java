/*
 * Puts the search box into its editing look when tapped by showing the cursor and removing the
 * hint and the search icon; other listeners restore these when the box is empty.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.view.WeShopAroundView;

public final class SearchBoxClickListener
  implements View.OnClickListener
{
  private WeShopAroundView view;

  public SearchBoxClickListener(WeShopAroundView aroundView)
  {
    this.view = aroundView;
  }

  @Override
  public final void onClick(View clickedView)
  {
    WeShopAroundView.getSearchInput(this.view).setCursorVisible(true);
    WeShopAroundView.getSearchInput(this.view).setHint(null);
    WeShopAroundView.getSearchIcon(this.view).setVisibility(View.GONE);
  }
}
