/*
 * Reloads the view's comments when an activity returns with result code 222; it ignores every
 * other result and does not check the request code.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3692580.view.WeShopCommentListView;

public final class CommentListActivityResultListener
  implements ActivityResultListener
{
  private WeShopCommentListView view;

  public CommentListActivityResultListener(WeShopCommentListView commentListView)
  {
    this.view = commentListView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (resultCode != 222)
      return;
    WeShopCommentListView.reloadComments(this.view);
  }
}
