/*
 * Stand-in for Google Play services' maps LatLng, which cannot be had: play-services-maps is served by
 * no registry this build reaches. Only the calls the app makes.
 */
package com.google.android.gms.maps.model;

/** A point of the map. */
public final class LatLng {
	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
