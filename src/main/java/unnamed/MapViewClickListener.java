package unnamed;

import android.view.View;

import cn.zhui.client3692580.view.CListGMapView;

/**
 * Toggles the my-location layer of the map when clicked.
 *
 */
public final class MapViewClickListener implements View.OnClickListener {

	final CListGMapView mapView;

	public MapViewClickListener(CListGMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void onClick(View v) {
		// Posting to the map layout runs the toggle later on the UI thread, not inside the click
		// callback.
		mapView.mapLayout.post(new MapLocationRunnable(this));
	}

}
