/*
 * A tap starts a new thread that runs this object's run method. run builds a UserNameEdit request
 * from the two trimmed, URL-encoded fields plus the common parameters, sends it, and reads the
 * status. On success it stores the new name under "username" in the "login" preferences and
 * finishes the activity. Whichever message comes out is then posted back as a toast. The activity
 * passed to the constructor is not kept, because run reads it from the layout.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.zhui.client3692580.ChangeUsernameActivity;

import java.net.URLEncoder;

/**
 * Asks the server to rename the account, off the UI thread. The server's message always shows; on
 * success the saved user name becomes the new one and the screen closes.
 */
final class ChangeUsernameClickListener implements View.OnClickListener, Runnable {
	final ChangeUsernameLayout layout;
	final EditText usernameField;
	final EditText newUsernameField;

	ChangeUsernameClickListener(ChangeUsernameLayout layout, ChangeUsernameActivity activity, EditText usernameField,
			EditText newUsernameField) {
		this.layout = layout;
		this.usernameField = usernameField;
		this.newUsernameField = newUsernameField;
	}

	@Override
	public final void onClick(View view) {
		new Thread(this).start();
	}

	@Override
	public final void run() {
		final ChangeUsernameActivity activity = layout.activity;
		String message;
		try {
			String newUsername = newUsernameField.getText().toString().trim();
			String url = AppConfig.getBaseUrl(activity, "") + "/passport/UserNameEdit." + AppConfig.pageExtension
					+ "?UserName=" + URLEncoder.encode(usernameField.getText().toString().trim())
					+ "&NewUserName=" + URLEncoder.encode(newUsername) + AppConfig.getCommonParams(activity);
			PassportResponse response = new PassportResponse(HttpClient.request(activity, url, 0, false, true));
			message = response.status.message;
			if (response.status.success) {
				SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("username", newUsername);
				editor.commit();
				activity.finish();
			}
		} catch (Exception e) {
			// A failed request or an unreadable answer shows the exception's text instead, and
			// String.valueOf keeps a null message from failing.
			message = String.valueOf(e.getMessage());
		}
		final String shown = message;
		// Toasts must be made on the UI thread, so the final copy of the message is posted there.
		// This also happens after finish has been called.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, shown, Toast.LENGTH_LONG).show();
			}
		});
	}
}
