/*
 * Wraps the view's loadComments in a Runnable, so a comment-list load can be posted to a handler
 * or run on another thread.
 */
package unnamed;

import cn.zhui.client3692580.view.WeShopCommentListView;

public final class CommentListReloadTask
  implements Runnable
{
  private WeShopCommentListView view;

  public CommentListReloadTask(WeShopCommentListView commentListView)
  {
    this.view = commentListView;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.loadComments(this.view);
  }
}
