/*
 * Stand-in for the Baidu Map SDK (2.x) BMapManager, which cannot be had: the SDK is served by no
 * package registry. Only the calls the app makes. No key can be checked with Baidu here: an empty
 * key is refused, any other is taken.
 */
package com.baidu.mapapi;

import android.content.Context;

/** Starts the map engine with the app's key. */
public class BMapManager {
	/** The error code of a refused key (the SDK's MKEvent.ERROR_PERMISSION_DENIED). */
	public static final int ERROR_PERMISSION_DENIED = 300;

	public BMapManager(Context context) {
	}

	/** Checks the key and tells the listener when it is refused. */
	public boolean init(String key, MKGeneralListener listener) {
		if (key == null || key.length() == 0)
			listener.onGetPermissionState(ERROR_PERMISSION_DENIED);
		return true;
	}
}
