package unnamed;

import cn.zhui.client3692580.view.WeShopCommentListView;

final class CommentListLoadFailureTask
  implements Runnable
{
  private CommentListLoader loader;
  private String message;

  CommentListLoadFailureTask(CommentListLoader commentListLoader, String message)
  {
    this.loader = commentListLoader;
    this.message = message;
  }

  @Override
  public final void run()
  {
    // Dismisses the progress dialog and tells the user why the list did not load.
    WeShopCommentListView.getProgressDialog(this.loader.view).dismiss();
    WeShopCommentListView.showError(this.loader.view, WeShopCommentListView.getActivity(this.loader.view), this.message);
  }
}
