/*
 * Inflates the change-password screen and wires its confirm button to a listener that holds both
 * password fields. It then sets the activity's title bar.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3692580.ChangePasswordActivity;
import cn.zhui.client3692580.R;

public final class ChangePasswordLayout extends RelativeLayout {
  /**
   * ChangePasswordTask reads this field to build the request and to post results to the activity's
   * handler.
   */
  final ChangePasswordActivity activity;
  public ChangePasswordLayout(ChangePasswordActivity activity, Context context) {
    super(context);
    this.activity = activity;
    // Inflation must come first, because the findViewById calls below look up views inside this
    // layout.
    inflate(context, R.layout.changepassword, this);
    final EditText oldPasswordField = (EditText) findViewById(R.id.changepasswordOldPassword);
    final EditText newPasswordField = (EditText) findViewById(R.id.changepasswordNewPassword);
    ((TextView) findViewById(R.id.changepasswordConfirm))
        .setOnClickListener(new ChangePasswordClickListener(this, activity,
            oldPasswordField, newPasswordField));
    activity.initTitleBar(getResources().getString(R.string.changepassword), null);
  }
}
