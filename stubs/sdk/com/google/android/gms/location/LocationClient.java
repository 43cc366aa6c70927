/*
 * Stand-in for Google Play services' (old) LocationClient, which cannot be had: play-services is served
 * by no registry this build reaches. It answers from the platform's LocationManager. Only the calls the
 * app makes.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/** The device's last known position, from GPS or the network. */
public class LocationClient {
	private final LocationManager manager;
	private boolean connected;

	public LocationClient(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	/** The newer of the GPS and network fixes; null when there is none. */
	public Location getLastLocation() {
		Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		Location network = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		if (gps == null || network != null && network.getTime() > gps.getTime())
			return network;
		return gps;
	}
}
