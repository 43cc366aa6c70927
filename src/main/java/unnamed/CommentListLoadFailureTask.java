package unnamed;

import cn.zhui.client3692580.view.WeShopCommentListView;

final class CommentListLoadFailureTask
  implements Runnable
{
  private CommentListLoader loader;

  CommentListLoadFailureTask(CommentListLoader commentListLoader)
  {
    this.loader = commentListLoader;
  }

  @Override
  public final void run()
  {
    // Only dismisses the progress dialog; no error is shown to the user.
    WeShopCommentListView.getProgressDialog(this.loader.view).dismiss();
  }
}
