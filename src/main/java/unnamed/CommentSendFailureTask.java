/*
 * Posted to the view's handler when the server rejects a comment; it shows the result's status
 * message as an error and leaves the input untouched.
 */
package unnamed;

import cn.zhui.client3692580.view.WeShopCommentListView;

final class CommentSendFailureTask
  implements Runnable
{
  private CommentSendTask sendTask;
  private CommentSendResult result;

  CommentSendFailureTask(CommentSendTask sendTask, CommentSendResult sendResult)
  {
    this.sendTask = sendTask;
    this.result = sendResult;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.showError(this.sendTask.view, WeShopCommentListView.getActivity(this.sendTask.view), this.result.status.message);
  }
}
