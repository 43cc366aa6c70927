/*
 * Sends the old and new password to the passport edit endpoint on a worker thread. The outcome
 * goes back through the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3692580.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask implements Runnable {
  final ChangePasswordClickListener listener;
  ChangePasswordTask(ChangePasswordClickListener listener) {
    this.listener = listener;
  }
  @Override
  public final void run() {
    try {
      String oldPassword = listener.oldPasswordField.getText().toString();
      String newPassword = listener.newPasswordField.getText().toString();
      ChangePasswordActivity activity = listener.layout.activity;
      // The URL is the base address, the edit page with the configured extension, and the common
      // query parameters. The passwords travel URL-encoded in the POST body.
      String url = AppConfig.getBaseUrl(activity, "")
          + "/passport/UserPswEdit." + AppConfig.pageExtension + "?"
          + AppConfig.getCommonParams(activity);
      String body = "OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword);

      PassportResponse response = new PassportResponse(HttpClient.post(activity, url, body));
      final String message = response.status.message;
      // The server's status message is posted for display whether or not the change succeeded.
      ChangePasswordActivity.getHandler(activity).post(new ChangePasswordResultRunnable(this,message));

      // On success, the saved password in the login preferences is blanked and the screen closes.
      if (response.status.success) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("password", "");
        editor.commit();
        activity.finish();
      }
    } catch (Exception e) {
      // Any exception from reading, sending or parsing is passed to the UI thread as an error
      // runnable.
      ChangePasswordActivity.getHandler(listener.layout.activity).post((new ChangePasswordErrorRunnable(this, e)));
    }
  }
}
