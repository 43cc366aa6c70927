/*
 * Stand-in for Google Play services' maps MapView, which cannot be had: play-services-maps is served by
 * no registry this build reaches. A plain view: no map is drawn. Only the calls the app makes.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.view.View;

/** The view that shows a GoogleMap; here an empty view. */
public class MapView extends View {
	private final GoogleMap map = new GoogleMap();

	public MapView(Context context) {
		super(context);
	}

	public GoogleMap getMap() {
		return map;
	}
}
