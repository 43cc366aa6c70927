/*
 * Runs the startup sequence on a background thread. It posts the UI setup, reads the saved login
 * string, then blocks on main's latch until login is settled. A saved login starts push and counts
 * the latch down at once. Without one, a registration prompt or an auto-registration task is
 * posted instead, and the wait ends only once the latch reaches zero.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.main;

public final class StartupTask implements Runnable {
	final main activity;
	public StartupTask(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try{
			Logger.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_First");
			main.getHandler().post(new StartupUiTask(this));
			SharedPreferences loginPrefs = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
			main.setLoginPrefs(activity, new PrefsStore(loginPrefs));
			String loginString = main.getLoginPrefs(activity).getString("loginstr");
			AppConfig.loginString = loginString;
			if(!loginString.equals("") && !main.registered) {
				Logger.log("has reg");
				main.registered = true;
				AppConfig.loginString = loginString;
				main.startPushService(activity);
				main.getLatch().countDown();
				Logger.log("ZhuiDebug", "latch.countDown()");
            }else if(loginString.equals("") && activity.getString(R.string.auto_reg).equals("")) {
				Logger.log("no reg,no reg");
				main.getHandler().post(new RegPromptTask(this));
			}else if(loginString.equals("") && !activity.getString(R.string.auto_reg).equals("")) {
				Logger.log("no reg,auto reg");
				main.getHandler().post(new AutoRegTask(this));
            } else {
				Logger.log("has login");
				AppConfig.loginString = loginString;
				main.startPushService(activity);
				main.getLatch().countDown();
				Logger.log("ZhuiDebug", "latch.countDown()");
			}
			Logger.log("ZhuiDebug", "latch.await()");
			main.getLatch().await();
			Logger.log("ZhuiDebug", "username = " + loginPrefs.getString("username", ""));
            // afterLogin runs only if a login string is set once the wait ends.
            if(!AppConfig.loginString.equals("")) {
				main.afterLogin(activity);
            }		
		} catch(Exception e) {
			e.printStackTrace();
			main.setLoading(activity, false);
			main.getHandler().post(new LoadErrorTask(activity, e));
			return;
		}
		Logger.log("ZhuiDebug", "StartUpMonitor:ContentLoad_End");
	} 
}
