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

	/**
	 * Requests an automatically created account. Any exception leaves success false, and the
	 * returned Boolean mirrors success.
	 */
	protected final Object doInBackground(Object... params) {
		try {
			String strUrl = AppConfig.getBaseUrl(this.context, "")
					+ "/passport/UserRegAuto." + AppConfig.pageExtension
					+ "?DevName="
					+ this.context.getString(R.string.Dev_Name) + AppConfig.getCommonParams(this.context);
			String adurl = HttpClient.fetchText(this.context, strUrl, 0, false, true);
			result = new RegResult(adurl);
			success = result.status.success;
			message = result.status.message;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Boolean.valueOf(success);
	}

	protected final void onPostExecute(Object result) {
		if (success) {
			AppConfig.loginString = (this.result.loginString);
			String password = this.result.password;
			// A non-empty fix_account string suppresses the dialog that shows the generated
			// username and password.
			if (!this.context.getString(R.string.fix_account).equals("")) {
				
			}else{
				AlertDialog.Builder menu = new AlertDialog.Builder(this.context);
				menu.setIcon(R.drawable.main_icon).setTitle(message);
				StringBuilder msgbu = new StringBuilder(
						this.context.getString(R.string.regauto_msgbox));
				msgbu.append("：\n\n");
				msgbu.append(this.context.getString(R.string.default_account)
						+ "：" + this.result.username);
				msgbu.append(this.context.getString(R.string.default_password)
						+ "：" + password);
				msgbu.append("\n\n"+this.context.getString(R.string.show_no_more_tip));
				menu.setMessage(msgbu.toString()).show();
			}
			SharedPreferences loginSharedPreferences = this.context.getSharedPreferences(
					"login", Context.MODE_PRIVATE);
			SharedPreferences.Editor loginEdit = loginSharedPreferences.edit();
			loginEdit.putString("loginstr", this.result.loginString);
			loginEdit.putString("username", this.result.username);
			loginEdit.putString("password", password);
			// commit writes synchronously, so the credentials are stored before main is notified.
			loginEdit.commit();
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
