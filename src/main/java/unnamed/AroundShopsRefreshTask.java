/*
 * Publishes the result of a shops load. On a successful response it copies paging from the
 * response page when one is present, creates and attaches an AroundShopsAdapter on first use or
 * otherwise notifies the existing one, then updates the activity title from the response info and
 * clears the loading flag. A failed status shows the response's message instead and leaves the
 * loading flag set.
 */
package unnamed;

import cn.zhui.client3692580.view.WeShopAroundView;

public final class AroundShopsRefreshTask
  implements Runnable
{
  private WeShopAroundView view;

  public AroundShopsRefreshTask(WeShopAroundView aroundView)
  {
    this.view = aroundView;
  }

  @Override
  public final void run()
  {
    Logger.log("ShopDebug", "aroundShops.size()=" + WeShopAroundView.getShops(this.view).size());
    if (WeShopAroundView.getResponse(this.view).status.success)
    {
      if (WeShopAroundView.getResponse(this.view).page != null)
      {
        WeShopAroundView.setPageIndex(this.view, WeShopAroundView.getResponse(this.view).page.pageIndex);
        WeShopAroundView.setPageCount(this.view, WeShopAroundView.getResponse(this.view).page.pageCount);
      }
      if (WeShopAroundView.getShopAdapter(this.view) == null)
      {
        // The adapter wraps the view's live shops list, so later loads only need
        // notifyDataSetChanged to show the appended shops.
        WeShopAroundView.setShopAdapter(this.view, new AroundShopsAdapter(this.view, WeShopAroundView.getActivity(this.view), WeShopAroundView.getScrollListener(this.view), WeShopAroundView.getShops(this.view), WeShopAroundView.getListView(this.view)));
        WeShopAroundView.getListView(this.view).setAdapter(WeShopAroundView.getShopAdapter(this.view));
      }
      else
      {
        WeShopAroundView.getShopAdapter(this.view).notifyDataSetChanged();
      }
      WeShopAroundView.getActivity(this.view).updateTitle(WeShopAroundView.getResponse(this.view).info, null);
      WeShopAroundView.setLoading(this.view, false);
    }
    else
    {
      WeShopAroundView.showError(this.view, WeShopAroundView.getActivity(this.view), WeShopAroundView.getResponse(this.view).status.message);
    }
  }
}
