/*
 * Inflates the login screen and binds its login button to a listener holding the username and
 * password fields. It then titles the screen as user login.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3692580.LoginActivity;
import cn.zhui.client3692580.R;

public final class LoginLayout extends RelativeLayout {
  final LoginActivity activity;
  public LoginLayout(LoginActivity activity, Context context) {
    super(context);
    this.activity = activity;
    // Inflation must come first, because the findViewById calls below look up views inside this
    // layout.
    inflate(context, R.layout.login, this);
    final EditText usernameField = (EditText) findViewById(R.id.username);
    final EditText passwordField = (EditText) findViewById(R.id.password);
    ((TextView) findViewById(R.id.login)).setOnClickListener(new LoginClickListener(this, activity, usernameField, passwordField));
    activity.initTitleBar(getResources().getString(R.string.userlogin),null);
  }

}
