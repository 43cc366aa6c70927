package cn.zhui.client3692580;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.baidu.mapapi.BMapManager;

import java.util.ArrayList;

import unnamed.ApplicationStateResetter;
import unnamed.GeneralNetworkListener;

/**
 * The application: app-wide state, the live activities (the current one is the context of
 * dialogs shown from web views) and the Baidu map manager.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	/** The activity in front; dialogs of web views and their listeners are shown on it. */
	public static Activity currentActivity;
	/** Set once the shop data has been loaded, so it is not loaded again. */
	public static boolean dataLoaded;
	public static boolean isLoggedIn;
	public static boolean isOffline;
	/** Layout style of the main screen's grid (26: with unread badges). */
	public static int layoutStyle;
	/** Unread messages shown as a badge on the message entry. */
	public static int unreadCount;
	/** False once the map SDK refused the key. */
	public boolean keyValid = true;
	/** An exit is pending: a second back press within two seconds of the first leaves the app. */
	private boolean pending;
	private BMapManager mapManager;
	private Handler handler;
	private ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		handler = new Handler();
		mapManager = new BMapManager(this);
		mapManager.init(getString(R.string.baidu_map_key), new GeneralNetworkListener());
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity activity, Bundle state) {
				activities.add(activity);
				currentActivity = activity;
			}

			public void onActivityResumed(Activity activity) {
				currentActivity = activity;
			}

			public void onActivityDestroyed(Activity activity) {
				activities.remove(activity);
				if (currentActivity == activity)
					currentActivity = activities.isEmpty() ? null : activities.get(activities.size() - 1);
			}

			public void onActivityStarted(Activity activity) {
			}

			public void onActivityPaused(Activity activity) {
			}

			public void onActivityStopped(Activity activity) {
			}

			public void onActivitySaveInstanceState(Activity activity, Bundle state) {
			}
		});
	}

	public static void setPending(MyApplication application, boolean pending) {
		application.pending = pending;
	}

	/**
	 * A back press on the first screen: the first one makes an exit pending for two seconds and
	 * answers false; one within them answers true (the caller then exits).
	 */
	public boolean confirmExit() {
		if (pending)
			return true;
		pending = true;
		handler.postDelayed(new ApplicationStateResetter(this), 2000);
		return false;
	}

	/** Finishes every live activity. */
	public void exitAll() {
		for (Activity activity : new ArrayList<Activity>(activities))
			activity.finish();
	}
}
