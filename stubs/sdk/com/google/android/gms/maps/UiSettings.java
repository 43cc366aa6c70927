/*
 * Stand-in for Google Play services' maps UiSettings, which cannot be had: play-services-maps is served
 * by no registry this build reaches. Only the calls the app makes; no compass is drawn.
 */
package com.google.android.gms.maps;

/** The map's own controls. */
public final class UiSettings {
	private boolean compassEnabled;

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}
}
