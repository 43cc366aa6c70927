/*
 * When the confirm button is tapped, starts the password change on a new thread so that the
 * network call in ChangePasswordTask stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3692580.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
  /**
   * These fields are package-visible so that the task can read both password fields and reach the
   * activity through the layout.
   */
  final ChangePasswordLayout layout;
  final EditText oldPasswordField;
  final EditText newPasswordField;
  ChangePasswordClickListener(ChangePasswordLayout layout, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField) {
    this.layout = layout;
    this.oldPasswordField = oldPasswordField;
    this.newPasswordField = newPasswordField;
  }

  @Override
  public final void onClick(View view) {
    (new Thread(new ChangePasswordTask(this))).start();
  }
}
