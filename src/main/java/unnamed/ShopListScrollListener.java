/*
 * Reacts to scrolling of the nearby-shops list in two ways. While a scroll is in progress, an
 * empty search box gets back its hint and icon and loses its cursor. When the last row comes into
 * view, the next page is loaded on a new thread.
 */
package unnamed;

import android.view.View;
import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.WeShopAroundView;

public final class ShopListScrollListener
  implements ScrollListener
{
  private WeShopAroundView view;

  public ShopListScrollListener(WeShopAroundView aroundView)
  {
    this.view = aroundView;
  }

  @Override
  public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    Logger.log("ShopDebug", "listener.getScrollState()" + WeShopAroundView.getScrollListener(this.view).getScrollState());
    if (WeShopAroundView.getScrollListener(this.view).getScrollState() > 0)
    {
      WeShopAroundView.getSearchInput(this.view).setCursorVisible(false);
      if (WeShopAroundView.getSearchInput(this.view).getText().toString().equals(""))
      {
        WeShopAroundView.getSearchInput(this.view).setHint(R.string.search_hint);
        WeShopAroundView.getSearchIcon(this.view).setVisibility(View.VISIBLE);
      }
    }
    // load the next page once the end of the list is reached
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != WeShopAroundView.getLastItemIndex(this.view)))
    {
      // Example: with 10 rows and 4 visible from index 6, 6 + 4 = 10, so this block runs;
      // recording 6 keeps later scroll events at the same spot from loading again.
      WeShopAroundView.setLastItemIndex(this.view, firstVisibleItem);
      // No load starts while one is already running or once the last page has been loaded.
      if ((WeShopAroundView.getPageIndex(this.view) < WeShopAroundView.getPageCount(this.view)) && (!WeShopAroundView.isLoading(this.view)))
      {
        WeShopAroundView.setRefreshing(this.view, false);
        WeShopAroundView.nextPage(this.view);
        new Thread(WeShopAroundView.getLoadTask(this.view)).start();
      }
    }
  }
}
