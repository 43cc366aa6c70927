/*
 * Feeds location updates into the main activity and into AppConfig.location as
 * "latitude,longitude", and uses them to start the first content load. A location fix or a
 * disabled provider starts the load task on a new thread only while there is no config and no load
 * running. The loading flag is set first, so a second callback cannot start another load.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import cn.zhui.client3692580.main;

public final class MainLocationListener implements LocationListener {
	private main activity;

	public MainLocationListener(main activity) {
		this.activity = activity;
	}

	public final void onLocationChanged(Location location) {
		main.setLocation(this.activity, location);
		AppConfig.location = "" + main.getLocation(this.activity).getLatitude() + ","
				+ main.getLocation(this.activity).getLongitude();
		if (null == main.getConfig(this.activity)) {
			Logger.log("locationManager.removeUpdates");
			// Only updates from the network provider are removed here; updates from other
			// providers keep arriving.
			if ("network".equals(location.getProvider()))
				main.getLocationManager(this.activity).removeUpdates(this);
			if (!main.isLoading(this.activity)) {
				Logger.log("loadContent 3");
				main.setLoading(this.activity, true);
				new Thread(main.getLoadTask(this.activity)).start();
			}
		}
	}

	public final void onProviderDisabled(String provider) {
		if ((null == main.getConfig(this.activity))
				&& (!main.isLoading(this.activity))) {
			main.setLoading(this.activity, true);
			new Thread(main.getLoadTask(this.activity)).start();
		}

	}

	public final void onProviderEnabled(String provider) {
		
	}

	public final void onStatusChanged(String provider, int status, Bundle extras) {
		// Each provider status change only writes a log line under the GPS tag.
		switch (status) {
		case android.location.LocationProvider.OUT_OF_SERVICE:
			Logger.log("GPS", "当前GPS状态为服务区外状态");
			break;
		case android.location.LocationProvider.TEMPORARILY_UNAVAILABLE:
			Logger.log("GPS", "当前GPS状态为暂停服务状态");
			break;
		case android.location.LocationProvider.AVAILABLE:
			Logger.log("GPS", "当前GPS状态为可见状态");
			break;
		}
	}
}
