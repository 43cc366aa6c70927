/*
 * Registers the device automatically with the server in the background and, on success, saves the
 * returned login data and releases the shared startup latch. doInBackground builds the
 * registration URL, fetches and parses the answer into result, and records success and message.
 * onPostExecute runs afterwards on the UI thread and reads those fields. Any failure, including an
 * exception during the fetch, leaves success false and posts RegisterFailTask instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.main;

public final  class DeviceRegisterTask extends AsyncTask {
	Context context;
	private String message;
	private boolean success = false;
	RegResult result;

	public DeviceRegisterTask(Context context) {
		this.context = context;
	}

	protected final Object doInBackground(Object... params) {
		try {
			// The URL is the base URL plus /passport/UserRegAuto.<extension>?DevName=<device
			// name>, followed by the common parameters.
			String url = AppConfig.getBaseUrl(this.context, "")
					+ "/passport/UserRegAuto." + AppConfig.pageExtension
					+ "?DevName="
					+ this.context.getString(R.string.Dev_Name) + AppConfig.getCommonParams(this.context);
			String answer = HttpClient.fetchText(this.context, url, 0, false, true);
			result = new RegResult(answer);
			success = result.status.success;
			message = result.status.message;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// onPostExecute does not use this return value; it reads the success field directly.
		return Boolean.valueOf(success);
	}

	protected final void onPostExecute(Object result) {
		if (success) {
			AppConfig.loginString = (this.result.loginString);
			String password = this.result.password;
			// When the fix_account string is non-empty no dialog appears; otherwise the generated
			// username and password are shown to the user.
			if (!this.context.getString(R.string.fix_account).equals("")) {
				
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
				builder.setIcon(R.drawable.main_icon).setTitle(message);
				StringBuilder text = new StringBuilder(
						this.context.getString(R.string.regauto_msgbox));
				text.append("：\n\n");
				text.append(this.context.getString(R.string.default_account)
						+ "：" + this.result.username);
				text.append(this.context.getString(R.string.default_password)
						+ "：" + password);
				text.append("\n\n"+this.context.getString(R.string.show_no_more_tip));
				builder.setMessage(text.toString()).show();
			}
			// Credentials go to the private "login" preferences whether or not the dialog was
			// shown.
			SharedPreferences preferences = this.context.getSharedPreferences(
					"login", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("loginstr", this.result.loginString);
			editor.putString("username", this.result.username);
			editor.putString("password", password);
			editor.commit();
			main.registered = true;
			Logger.log("reg success");
			main.startPushService(this.context);
			
			// The shared latch is counted down here on success; on a failure RegisterFailTask does
			// it.
			main.getLatch().countDown();
			Logger.log("ZhuiDebug", "latch.countDown()");
		} else {
			main.getHandler().post(new RegisterFailTask(this));
		}
		super.onPostExecute(result);
	}
}
