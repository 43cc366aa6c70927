/*
 * Stand-in for the Baidu Map SDK (2.x) MapView, which cannot be had: the SDK is served by no package
 * registry. A plain view: no map is drawn, so there are no tiles to stop on pause and no map position
 * to keep in a saved state. Only the calls the app makes.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/** The map view; here an empty view. */
public class MapView extends View {
	public MapView(Context context) {
		super(context);
	}

	/** Stops drawing the map while the activity is paused. */
	public void onPause() {
	}

	/** Draws the map again. */
	public void onResume() {
	}

	/** Keeps the map's position in the activity's saved state. */
	public void onSaveInstanceState(Bundle state) {
	}

	/** Puts the map back where the saved state had it. */
	public void onRestoreInstanceState(Bundle state) {
	}
}
