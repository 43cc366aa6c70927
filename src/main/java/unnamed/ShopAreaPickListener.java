/*
 * Applies the area chosen in the area popup. It stores the area as the selected one, closes the
 * popup, resets to page 1 with an empty shops list, shows the area's name and starts a load thread
 * that filters by the area's id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3692580.view.WeShopAroundView;

public final class ShopAreaPickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopAroundView view;

  public ShopAreaPickListener(WeShopAroundView aroundView)
  {
    this.view = aroundView;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id)
  {
    WeShopAroundView.setSelectedArea(this.view, (ShopAreaItem)WeShopAroundView.getAreas(this.view).get(position));
    WeShopAroundView.getAreaPopup().dismiss();
    WeShopAroundView.setPageIndex(this.view, 1);
    WeShopAroundView.getShops(this.view).clear();
    WeShopAroundView.getAreaText(this.view).setText(WeShopAroundView.getSelectedArea(this.view).name);
    new Thread(WeShopAroundView.getLoadTask(this.view)).start();
  }
}
