/*
 * Toggles the map's my-location layer and runs on the map layout's thread after a click. Switching
 * off disables the layer and compass and shows the off icon. Switching on does the reverse, then
 * opens the system location settings if the location service is disabled, or otherwise moves the
 * camera to the last known position.
 */
package unnamed;

import cn.zhui.client3692580.R;
import android.content.Intent;

import cn.zhui.client3692580.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MapLocationRunnable implements Runnable {

	private MapViewClickListener listener;

	MapLocationRunnable(MapViewClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {

		if (CListGMapView.isMyLocationOn(listener.mapView)) {
			CListGMapView.getMap(listener.mapView).setMyLocationEnabled(false);
			CListGMapView.getLocationButton(listener.mapView)
					.setBackgroundResource(R.drawable.map_location_off);
			CListGMapView.getMap(listener.mapView).getUiSettings()
					.setCompassEnabled(false);
			CListGMapView.setMyLocationOn(listener.mapView, false);
		} else {
			CListGMapView.getMap(listener.mapView).setMyLocationEnabled(true);
			CListGMapView.getLocationButton(listener.mapView)
					.setBackgroundResource(R.drawable.map_location_on);
			CListGMapView.getMap(listener.mapView).getUiSettings()
					.setCompassEnabled(true);
			CListGMapView.setMyLocationOn(listener.mapView, true);

			// The layer and the on flag stay set even when the settings screen is opened instead.
			if (!CListGMapView.isLocationServiceEnabled(listener.mapView)) {
				Intent intent = new Intent(
						"android.settings.LOCATION_SOURCE_SETTINGS");
				listener.mapView.startActivity(intent);
			} else {
				// 移到我当前位置,
				if (CListGMapView.getLocationClient(listener.mapView) != null ) {

						// The camera moves only when a client exists, is connected and has a fix;
						// otherwise the layer is just switched on.
						if (CListGMapView.getLocationClient(listener.mapView)
								.isConnected() && CListGMapView.getLocationClient(listener.mapView).getLastLocation() != null) {
							// The move and the zoom to level 14 are applied together in one camera
							// animation.
							CListGMapView
									.getMap(listener.mapView)
									.animateCamera(
											CameraUpdateFactory.newLatLngZoom(
													new LatLng(
															CListGMapView
																	.getLocationClient(listener.mapView)
																	.getLastLocation()
																	.getLatitude(),
															CListGMapView
																	.getLocationClient(listener.mapView)
																	.getLastLocation()
																	.getLongitude()),
													14));
						}

				}

			}

		}
	}
}
