/*
 * Opens the shop tapped in the nearby-shops list by building an action of type 281 and passing it,
 * with the tapped shop's id, to a new ShopAsyncTask.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3692580.view.WeShopAroundView;

public final class AroundShopItemClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopAroundView view;

  public AroundShopItemClickListener(WeShopAroundView aroundView)
  {
    this.view = aroundView;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id)
  {
    ActionItem actionItem = new ActionItem();
    actionItem.type = 281;
    // The position is looked up in the view's live shops list, not in the adapter's copy of it.
    new ShopAsyncTask(WeShopAroundView.getActivity(this.view), actionItem, 1, ((ShopAroundItem)WeShopAroundView.getShops(this.view).get(position)).id, null, null, null).execute();
  }
}
