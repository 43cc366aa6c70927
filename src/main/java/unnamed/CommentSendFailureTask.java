package unnamed;

import cn.zhui.client3692580.view.WeShopCommentListView;

final class CommentSendFailureTask
  implements Runnable
{
  private CommentSendTask outer;
  private CommentSendResult result;

  CommentSendFailureTask(CommentSendTask sendTask, CommentSendResult sendResult)
  {
    this.outer = sendTask;
    this.result = sendResult;
  }

  @Override
  public final void run()
  {
    // Shows the server's status message for a rejected comment.
    WeShopCommentListView.showError(this.outer.view, WeShopCommentListView.getActivity(this.outer.view), this.result.status.message);
  }
}
