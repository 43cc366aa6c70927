/*
 * Reloads the unfiltered shop list whenever the search box becomes empty, resetting the keyword,
 * the page index and the shops list before starting a load thread.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3692580.view.WeShopAroundView;

public final class SearchTextWatcher
  implements TextWatcher
{
  private WeShopAroundView view;

  public SearchTextWatcher(WeShopAroundView aroundView)
  {
    this.view = aroundView;
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // Only a change that leaves no text acts here; typing starts no load until a search action
    // fires.
    if (text.length() <= 0)
    {
      WeShopAroundView.setKeyword(this.view, "");
      WeShopAroundView.setPageIndex(this.view, 1);
      WeShopAroundView.getShops(this.view).clear();
      new Thread(WeShopAroundView.getLoadTask(this.view)).start();
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
  }
}
