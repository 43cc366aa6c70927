/*
 * Stand-in for Google Play services' maps CameraUpdate, which cannot be had: play-services-maps is
 * served by no registry this build reaches. Only the calls the app makes.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Where the camera is to go: a point and a zoom level. */
public final class CameraUpdate {
	final LatLng target;
	final float zoom;

	CameraUpdate(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
