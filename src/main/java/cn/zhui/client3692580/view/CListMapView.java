/*
 * Shows a Baidu map filling the activity and passes the activity's resume, pause, save and restore
 * on to the map. Pause and restore go through helper objects that receive the activity.
 */
package cn.zhui.client3692580.view;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.mapapi.map.MapView;

import unnamed.MapViewPauser;
import unnamed.MapViewRestorer;

/** A module's places on a Baidu map; the map pauses, and keeps its state, with the activity. */
public class CListMapView extends Activity {
	/**
	 * Static, so getMapView returns the map of the most recently created activity. Each new
	 * onCreate replaces it.
	 */
	private static MapView mapView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mapView = new MapView(this);
		setContentView(mapView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		new MapViewPauser(this).pause();
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		new MapViewRestorer(this).restoreState(savedInstanceState);
	}

	public static MapView getMapView() {
		return mapView;
	}
}
