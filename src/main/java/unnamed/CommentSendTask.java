/*
 * Sends the text in the view's comment input on a background thread. It reads the target type and
 * id from the action item's url, clears the reply ids unless the text still contains the reply
 * prefix, and posts the comment. Depending on the result status it then posts
 * CommentSendSuccessTask or CommentSendFailureTask to the view's handler.
 */
package unnamed;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.WeShopCommentListView;

public final class CommentSendTask
  implements Runnable
{
  final WeShopCommentListView view;

  public CommentSendTask(WeShopCommentListView commentListView)
  {
    this.view = commentListView;
  }

  @Override
  public final void run()
  {
    try
    {
      // the second and third query parameters of the comment url carry the ids
      String[] params = WeShopCommentListView.getActionItem(this.view).url.split("&");
      // Example: for "x?a=1&b=3&c=42", params[1] gives 3 and params[2] gives 42; a missing or
      // non-numeric part throws and ends in the network error below.
      long targetType = Long.parseLong(params[1].split("=")[1]);
      long targetId = Long.parseLong(params[2].split("=")[1]);
      // If the prefix is missing from the text, the comment is treated as a plain comment and not
      // a reply, so both reply ids are reset to 0.
      if ((WeShopCommentListView.getReplyPrefix(this.view) == null) || (WeShopCommentListView.getCommentInput(this.view).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(this.view)) == -1))
      {
        WeShopCommentListView.setReplyCommentId(this.view, 0L);
        WeShopCommentListView.setReplyUserId(this.view, 0L);
      }
      CommentSendResult sendResult = Logger.postComment(WeShopCommentListView.getActivity(this.view), targetType, WeShopCommentListView.getCommentInput(this.view).getText().toString(), WeShopCommentListView.getReplyCommentId(this.view), WeShopCommentListView.getReplyUserId(this.view), targetId, "", "");
      if (sendResult.status.success)
        WeShopCommentListView.getHandler(this.view).post(new CommentSendSuccessTask(this, sendResult));
      else
        WeShopCommentListView.getHandler(this.view).post(new CommentSendFailureTask(this, sendResult));
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      // The comment was not sent: the user is told, and the text stays in the input.
      WeShopCommentListView.getHandler(this.view).post(new Runnable()
      {
        public final void run()
        {
          WeShopCommentListView.showError(view, WeShopCommentListView.getActivity(view), WeShopCommentListView.getActivity(view).getString(R.string.err_network));
        }
      });
    }
  }
}
