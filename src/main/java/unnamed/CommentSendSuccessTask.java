/*
 * Posted to the view's handler after the server accepts a comment. It hides the keyboard, empties
 * and unfocuses the input, switches the input's background, and puts the returned comment at the
 * top of the list before redrawing.
 */
package unnamed;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.WeShopCommentListView;

final class CommentSendSuccessTask
  implements Runnable
{
  private CommentSendTask sendTask;
  private CommentSendResult result;

  CommentSendSuccessTask(CommentSendTask sendTask, CommentSendResult sendResult)
  {
    this.sendTask = sendTask;
    this.result = sendResult;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getInputMethodManager(this.sendTask.view).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(this.sendTask.view).getWindowToken(), 0);
    WeShopCommentListView.getCommentInput(this.sendTask.view).setText("");
    WeShopCommentListView.getCommentInput(this.sendTask.view).setBackgroundResource(R.drawable.comment_input_sent);
    WeShopCommentListView.getCommentInput(this.sendTask.view).clearFocus();
    // Inserting at index 0 shows the new comment without reloading the list.
    WeShopCommentListView.getComments(this.sendTask.view).add(0, this.result.comment);
    WeShopCommentListView.getAdapter(this.sendTask.view).notifyDataSetChanged();
  }
}
