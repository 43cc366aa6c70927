/*
 * Stand-in for the bank-card payment plug-in's API, which cannot be had. It is a billing
 * stand-in: it charges nothing. The plug-in is a separate app; none ships with this build, so
 * startPay answers "plug-in missing" (-1) unless a plug-in app is installed, and installPlugin has
 * no plug-in package to install.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class CardPayApi {
	/** The package of the plug-in app. */
	static final String PLUGIN_PACKAGE = "com.unionpay.uppay";

	/**
	 * Starts the plug-in for the transaction number (mode "00": the real bank), for result 10 with
	 * the extra "pay_result". 0 when it started, -1 when the plug-in is missing.
	 */
	public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage(PLUGIN_PACKAGE);
		if (intent == null)
			return -1;
		intent.putExtra("tn", tn);
		intent.putExtra("mode", mode);
		activity.startActivityForResult(intent, 10);
		return 0;
	}

	/** Installs the plug-in from the app's own package; false when there is none to install. */
	public static boolean installPlugin(Context context) {
		return false;
	}
}
