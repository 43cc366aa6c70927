/*
 * Runs on the view's handler after CommentListLoader has refilled the comments. It closes the
 * progress dialog, sets the filter button icon to match the mode now in force and has the adapter
 * redraw the list.
 */
package unnamed;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.WeShopCommentListView;

final class CommentListLoadSuccessTask
  implements Runnable
{
  private CommentListLoader loader;

  CommentListLoadSuccessTask(CommentListLoader commentListLoader)
  {
    this.loader = commentListLoader;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getProgressDialog(this.loader.view).dismiss();
    // The loader has already flipped the self-only flag, so the flag names the mode that was just
    // loaded.
    if (WeShopCommentListView.isSelfOnly(this.loader.view))
      WeShopCommentListView.getFilterButton(this.loader.view).setImageDrawable(WeShopCommentListView.getActivity(this.loader.view).getResources().getDrawable(R.drawable.comment_filter_mine));
    else
      WeShopCommentListView.getFilterButton(this.loader.view).setImageDrawable(WeShopCommentListView.getActivity(this.loader.view).getResources().getDrawable(R.drawable.comment_filter_all));
    WeShopCommentListView.getAdapter(this.loader.view).notifyDataSetChanged();
  }
}
