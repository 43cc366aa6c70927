/*
 * Fetches one page of nearby shops on a background thread and appends it to the view's shared
 * shops list. The request is filtered by the selected area's id, or 0 when no area is picked, and
 * by the current keyword and page index, with a page size of 10. The response is stored on the
 * view. On success the page index and count are copied from the response before the shops are
 * added, and postRefresh is called whatever the status. An exception instead posts a UI runnable
 * that clears the loading flag and shows a network error.
 */
package unnamed;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.WeShopAroundView;

public final class AroundShopsLoadTask
  implements Runnable
{
  private WeShopAroundView view;

  public AroundShopsLoadTask(WeShopAroundView aroundView)
  {
    this.view = aroundView;
  }

  @Override
  public final void run()
  {
    int i = 0;
    // Set before fetching so that the scroll listener, which checks isLoading, does not start a
    // second load in the meantime.
    WeShopAroundView.setLoading(this.view, true);
    try
    {
      if (WeShopAroundView.getSelectedArea(this.view) != null)
      {
        BaseActivity activity = WeShopAroundView.getActivity(this.view);
        WeShopAroundView.setResponse(this.view, Logger.fetchAroundShops(activity, WeShopAroundView.getSelectedArea(this.view).id, WeShopAroundView.getKeyword(this.view), WeShopAroundView.getPageIndex(this.view), 10));
      }
      else
      {
        BaseActivity activity = WeShopAroundView.getActivity(this.view);
        WeShopAroundView.setResponse(this.view, Logger.fetchAroundShops(activity, 0, WeShopAroundView.getKeyword(this.view), WeShopAroundView.getPageIndex(this.view), 10));
      }
      if (WeShopAroundView.getResponse(this.view).status.success)
      {
        WeShopAroundView.setPageIndex(this.view, WeShopAroundView.getResponse(this.view).page.pageIndex);
        WeShopAroundView.setPageCount(this.view, WeShopAroundView.getResponse(this.view).page.pageCount);
        if ((WeShopAroundView.getResponse(this.view) != null) && (WeShopAroundView.getResponse(this.view).shops.size() > 0))
        {
          // Shops are appended, not replaced; callers that start a new search clear the list and
          // set page 1 before starting this task.
          while (i < WeShopAroundView.getResponse(this.view).shops.size())
          {
            WeShopAroundView.getShops(this.view).add(WeShopAroundView.getResponse(this.view).shops.get(i));
            i++;
          }
        }
      }
      WeShopAroundView.postRefresh(this.view);
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      // A failed load says so, and reaching the list's end asks for the same page again.
      WeShopAroundView.getActivity(this.view).runOnUiThread(new Runnable()
      {
        public final void run()
        {
          WeShopAroundView.setLoading(view, false);
          WeShopAroundView.setPageIndex(view, WeShopAroundView.getPageIndex(view) - 1);
          // -1 never equals a real first visible position, so the scroll listener's repeat guard
          // lets the next end-of-list scroll start a load.
          WeShopAroundView.setLastItemIndex(view, -1);
          WeShopAroundView.showError(view, WeShopAroundView.getActivity(view), WeShopAroundView.getActivity(view).getString(R.string.err_network));
        }
      });
    }
  }
}
