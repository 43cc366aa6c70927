/*
 * RegSubmitListener builds this task with the form's fields. run posts the registration, keeps the
 * session on success, and always ends by handing a message to the UI thread as a toast, on success
 * as well as failure.
 */
package unnamed;

import android.content.Context;
import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.zhui.client3692580.RegActivity;

import java.net.URLEncoder;

/**
 * Registers the account with the server. On success the new session is kept as a login would keep
 * it and the screen closes with RESULT_OK; otherwise the server's message or the error is shown.
 */
final class RegisterTask implements Runnable {
	final RegSubmitListener listener;
	private String userName;
	private String password;
	private String nickName;
	private String srcCode;

	RegisterTask(RegSubmitListener listener, String userName, String password, String nickName, String srcCode) {
		this.listener = listener;
		this.userName = userName;
		this.password = password;
		this.nickName = nickName;
		this.srcCode = srcCode;
	}

	@Override
	public final void run() {
		final RegActivity activity = listener.form.activity;
		String message;
		try {
			// Name, nickname and source code travel URL-encoded in the query, while the password
			// goes only in the POST body; URLEncoder.encode(String) uses the platform's default
			// charset.
			String url = AppConfig.getBaseUrl(activity, "") + "/passport/UserReg." + AppConfig.pageExtension
					+ "?UserName=" + URLEncoder.encode(userName)
					+ "&NickName=" + URLEncoder.encode(nickName) + "&SrcCode=" + URLEncoder.encode(srcCode)
					+ AppConfig.getCommonParams(activity);
			LoginResponse response = new LoginResponse(HttpClient.post(activity, url, "PassWord=" + URLEncoder.encode(password)));
			message = response.status.message;
			if (response.status.success) {
				// The session is set both in AppConfig for the running process and in the "login"
				// preferences; the password itself is saved as an empty string.
				AppConfig.loginString = response.loginString;
				SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", response.loginString);
				editor.putString("username", userName);
				editor.putString("password", "");
				editor.commit();
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
		} catch (Exception e) {
			// String.valueOf turns a null exception message into the text "null", so the toast
			// never receives null.
			message = String.valueOf(e.getMessage());
		}
		// A final copy is needed because the anonymous Runnable can only read final locals.
		final String shown = message;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, shown, Toast.LENGTH_LONG).show();
			}
		});
	}
}
