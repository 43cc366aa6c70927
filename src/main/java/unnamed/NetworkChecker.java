package unnamed;

import android.app.Activity;

/** Tells whether the network is up before a payment starts. */
public final class NetworkChecker {
	private final Activity activity;

	public NetworkChecker(Activity activity) {
		this.activity = activity;
	}

	public boolean check() {
		return Md5Util.check(activity);
	}
}
