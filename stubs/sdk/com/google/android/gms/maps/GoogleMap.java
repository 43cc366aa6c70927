/*
 * Stand-in for Google Play services' GoogleMap, which cannot be had: play-services-maps is served by no
 * registry this build reaches. It keeps what the app sets; no map, layer or camera is drawn. Only the
 * calls the app makes.
 */
package com.google.android.gms.maps;

/** The map of a MapView. */
public final class GoogleMap {
	private final UiSettings uiSettings = new UiSettings();
	private boolean myLocationEnabled;
	private CameraUpdate camera;

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	/** Moves the camera; here the move is only kept. */
	public void animateCamera(CameraUpdate update) {
		camera = update;
	}
}
