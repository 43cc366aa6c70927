/*
 * Posts a login request on a worker thread. On success it stores the returned login string and
 * closes the screen. On failure or error it posts a runnable to the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.app.Activity;
import android.content.SharedPreferences;

import cn.zhui.client3692580.LoginActivity;

import java.net.URLEncoder;

final class LoginRequestTask implements Runnable {
  final LoginClickListener listener;
  private String username;
  private String password;
  LoginRequestTask(LoginClickListener listener, String username, String password) {
    this.listener = listener;
    this.username = username;
    this.password = password;
  }

  @Override
  public final void run() {
    try {
      LoginActivity activity = listener.layout.activity;
      String username = this.username;
      String password = this.password;
      // The URL-encoded username goes in the query string before the common parameters. The
      // password is sent in the POST body as p.
      String url = AppConfig.getBaseUrl(activity, "")
          + "/passport/UserLogin." + AppConfig.pageExtension + "?u="
          + URLEncoder.encode(username) + AppConfig.getCommonParams(activity);
      LoginResponse response = new LoginResponse(HttpClient.post(activity, url, "p=" + URLEncoder.encode(password)));
      if (response.status.success) {
        // The login string is kept in the shared AppConfig field and also saved under the login
        // preferences, together with the username.
        AppConfig.loginString = response.loginString;
        SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", response.loginString);
        editor.putString("username", username);
        // The stored password is always written as empty.
        editor.putString("password", "");
        editor.commit();
        // RESULT_OK is set before finish, so the calling activity sees the result.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
      } else {
        // A failed status posts the whole response, so the UI can show its details.
        LoginActivity.getHandler(activity).post(new LoginFailedRunnable(this, response));
      }
    } catch (Exception e) {
      // Any exception is posted as an error runnable on the activity's handler.
      LoginActivity.getHandler(listener.layout.activity).post(new LoginErrorRunnable(this, e));
    }
  }
}
