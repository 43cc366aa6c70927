/*
 * Prepares the window for the splash screen, then shows it. Full-screen mode drops the title and
 * sets the full-screen flag; otherwise the not-fullscreen flag is forced and the app name is set
 * as the title. Orientation is locked to landscape or portrait when requested, and landscape wins
 * if both are set. A SplashDelayTask is scheduled, and the main layout's web view loads the splash
 * page from the app's www assets.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.main;

import org.apache.cordova.CordovaWebView;

public final class SplashSetup implements Runnable{
	final main activity;
	public SplashSetup(main activity) {
		this.activity = activity;
	}	

	@Override
	public final void run() {

		// requestWindowFeature must come before the content view is set, so the content view is set
		// below, before the splash view is looked up.
		if(main.getAppData(activity).splash.fullScreen) {
        	activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	        // 无标题
	        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        
	        // 全屏
	        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	        WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        } else {
				activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				activity.setTitle(R.string.app_name);
	        }
		if(main.getAppData(activity).splash.landscape) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if(main.getAppData(activity).splash.portrait) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		int delay = main.getAppData(activity).splash.delay;
		// A delay of zero or less falls back to 3000 ms.
		if(delay <= 0) delay = 3000;
		// The delay is counted from here, before the content view is set, and the Handler posts to
		// the calling thread's looper.
		new Handler().postDelayed(new SplashDelayTask(this), delay);
		activity.setContentView(R.layout.main);
		activity.splashWebView = (CordovaWebView) activity.findViewById(R.id.splash_web);
		activity.splashWebView.loadUrl("file:///android_asset/www/" + main.getAppData(activity).splash.page);
		
	}
	
}
