/*
 * Builds a screen with a Google map and an image button laid over it, and ties a location client's
 * connection to the activity's start and stop. The button's click listener receives the activity
 * itself. Through the static accessors, that listener can reach the map, the button, the client
 * and the location flag.
 */
package cn.zhui.client3692580.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import cn.zhui.client3692580.R;

import unnamed.MapViewClickListener;

/**
 * A module's places on a Google map, with a button that shows or hides the user's own position and moves
 * the map to it.
 */
public class CListGMapView extends Activity {
	/**
	 * Holds the frame with the map and the button. It is set in onCreate and is public, unlike the
	 * other fields.
	 */
	public View mapLayout;
	private GoogleMap map;
	private View locationButton;
	private LocationClient locationClient;
	/**
	 * Starts false, which matches the map_location_off picture the button gets in onCreate. Only
	 * setMyLocationOn changes it.
	 */
	private boolean myLocationOn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout layout = new FrameLayout(this);
		MapView mapView = new MapView(this);
		layout.addView(mapView);
		map = mapView.getMap();
		ImageButton button = new ImageButton(this);
		button.setBackgroundResource(R.drawable.map_location_off);
		button.setOnClickListener(new MapViewClickListener(this));
		// Added after the map view, so the button is drawn on top of the map, in the frame's
		// top-left corner.
		layout.addView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		locationButton = button;
		mapLayout = layout;
		setContentView(layout);
		// Created here but connected only in onStart, so it is not connected while the activity is
		// stopped.
		locationClient = new LocationClient(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		locationClient.connect();
	}

	@Override
	protected void onStop() {
		// Disconnects before super.onStop, mirroring onStart, which connects after super.onStart.
		locationClient.disconnect();
		super.onStop();
	}

	/** True when GPS or the network can give a position. */
	public static boolean isLocationServiceEnabled(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Either provider is enough: with GPS off but network location on, this still returns
		// true.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static GoogleMap getMap(CListGMapView activity) {
		return activity.map;
	}

	public static View getLocationButton(CListGMapView activity) {
		return activity.locationButton;
	}

	public static LocationClient getLocationClient(CListGMapView activity) {
		return activity.locationClient;
	}

	public static boolean isMyLocationOn(CListGMapView activity) {
		return activity.myLocationOn;
	}

	public static void setMyLocationOn(CListGMapView activity, boolean on) {
		activity.myLocationOn = on;
	}
}
