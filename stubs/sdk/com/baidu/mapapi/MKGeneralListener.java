/*
 * Stand-in for the Baidu Map SDK (2.x) listener of the same name, which cannot be had: the SDK is
 * served by no package registry. Only the calls the app makes.
 */
package com.baidu.mapapi;

/** Told by BMapManager of network and key problems. */
public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
