/*
 * Reads the trimmed username and password when the login button is tapped. Only when both are
 * non-empty does it start LoginRequestTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3692580.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
  final LoginLayout layout;
  private EditText usernameField;
  private EditText passwordField;
  LoginClickListener(LoginLayout layout, LoginActivity activity, EditText usernameField, EditText passwordField){
     this.layout = layout;
     this.usernameField = usernameField;
     this.passwordField = passwordField;
  }
  @Override
  public final void onClick(View view) {
    String username = usernameField.getText().toString().trim();
    String password = passwordField.getText().toString().trim();
    // If either field is blank after trimming, the click does nothing and shows no message.
    if (username != null && password != null && !username.equals("")
        && !password.equals("")) {
      (new Thread(new LoginRequestTask(this, username, password))).start();
    }
  }
}
