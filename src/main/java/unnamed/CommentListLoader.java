/*
 * Toggles the comment list between all comments and only the user's own, loading the first page of
 * 20 for the new mode on a background thread. It rewrites the action item's url from the view's
 * base url, adding "&self=1" for the user's own comments, fetches that url and then flips the
 * self-only flag. On success it records paging and the list view's last-page mark, then either
 * replaces the comments and posts CommentListLoadSuccessTask, or, for an empty page, returns to
 * the unfiltered mode and posts a toast. A failed status or any exception posts
 * CommentListLoadFailureTask with a message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListLoader
  implements Runnable
{
  /**
   * Package-visible so the tasks this loader posts can reach the view.
   */
  final WeShopCommentListView view;

  public CommentListLoader(WeShopCommentListView commentListView)
  {
    this.view = commentListView;
  }

  @Override
  public final void run()
  {
    // This runs off the UI thread. All widget updates go through the view's handler.
    try
    {
      PageResult pageResult;
      // toggles between all comments and the user's own comments
      if (WeShopCommentListView.isSelfOnly(this.view))
      {
        WeShopCommentListView.getActionItem(this.view).url = WeShopCommentListView.getBaseUrl(this.view);
        // The flag flips only after the fetch returns, so a fetch that throws leaves the mode
        // unchanged.
        pageResult = Logger.fetchComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).url, 1, 20);
        WeShopCommentListView.setSelfOnly(this.view, false);
      }
      else
      {
        WeShopCommentListView.getActionItem(this.view).url = (WeShopCommentListView.getBaseUrl(this.view) + "&self=1");
        pageResult = Logger.fetchComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).url, 1, 20);
        WeShopCommentListView.setSelfOnly(this.view, true);
      }
      if (pageResult.status.success)
      {
        WeShopCommentListView.setPageCount(this.view, pageResult.page.pageCount);
        WeShopCommentListView.setPageIndex(this.view, pageResult.page.pageIndex);
        // Example: page 1 of 1 sets isLastPage, and page 1 of 3 clears it.
        if (WeShopCommentListView.getPageIndex(this.view) == WeShopCommentListView.getPageCount(this.view))
          WeShopCommentListView.getListView(this.view).isLastPage = true;
        else
          WeShopCommentListView.getListView(this.view).isLastPage = false;
        // An empty result keeps the old list, switches the URL and the mode back to the unfiltered
        // ones and shows a toast.
        if (pageResult.items.size() > 0)
        {
          // The list is cleared and refilled on this worker thread; the adapter learns of the
          // change only when the posted task calls notifyDataSetChanged.
          WeShopCommentListView.getComments(this.view).clear();
          for (CommentItem commentItem : (ArrayList<CommentItem>)pageResult.items)
            WeShopCommentListView.getComments(this.view).add(commentItem);
          // With no adapter yet the comments are filled but nothing is posted, so the progress
          // dialog is not dismissed on this path.
          if (WeShopCommentListView.getAdapter(this.view) != null)
            WeShopCommentListView.getHandler(this.view).post(new CommentListLoadSuccessTask(this));
        }
        else
        {
          WeShopCommentListView.getActionItem(this.view).url = WeShopCommentListView.getBaseUrl(this.view);
          WeShopCommentListView.setSelfOnly(this.view, false);
          WeShopCommentListView.getHandler(this.view).post(new Runnable() {
            public final void run() {
              WeShopCommentListView.getProgressDialog(view).dismiss();
              Toast.makeText(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActivity(view).getResources().getString(R.string.comment_list_empty), Toast.LENGTH_SHORT).show();
            }
          });
        }
      }
      else
        WeShopCommentListView.getHandler(this.view).post(new CommentListLoadFailureTask(this, pageResult.status.message));
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      WeShopCommentListView.getHandler(this.view).post(new CommentListLoadFailureTask(this, WeShopCommentListView.getActivity(this.view).getString(R.string.err_network)));
    }
  }
}
