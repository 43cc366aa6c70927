/*
 * Stand-in for Google Play services' maps CameraUpdateFactory, which cannot be had: play-services-maps
 * is served by no registry this build reaches. Only the calls the app makes.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Makes camera moves. */
public final class CameraUpdateFactory {
	public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
		return new CameraUpdate(target, zoom);
	}
}
