/*
 * Checks the Google map list's location button against shadow location providers and a last known
 * fix. Also checks that the Baidu map list survives a full pause, save, stop and destroy. Private
 * state of the map and its UI settings is read by reflection through field.
 */
package cn.zhui.client3692580.view;

import static cn.zhui.client3692580.ViewsViewersTest.launched;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.BMapManager;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import cn.zhui.client3692580.MyApplication;
import cn.zhui.client3692580.R;
import unnamed.GeneralNetworkListener;
import unnamed.ServerTestCase;

/** The Google map list's location button and the Baidu map list's life cycle. */
public class ViewsMapListsTest extends ServerTestCase {
	/**
	 * Looks only at fields declared on the owner's own runtime class, not inherited ones; an
	 * unknown name throws NoSuchFieldException.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	public void locationButtonOpensSettingsWhenLocationIsOffAndTogglesTheLayer() throws Exception {
		CListGMapView a = Robolectric.buildActivity(CListGMapView.class, launched(7, "", null)).setup().get();
		GoogleMap map = CListGMapView.getMap(a);
		ShadowLocationManager locations = shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE));
		// With both providers off, the first click opens location settings and still switches the
		// layer on with the map_location_on background.
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		View button = CListGMapView.getLocationButton(a);
		button.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(a).getNextStartedActivity().getAction());
		assertTrue(CListGMapView.isMyLocationOn(a));
		assertEquals(R.drawable.map_location_on, shadowOf(button.getBackground()).getCreatedFromResId());
		// Each click toggles, so this one turns the layer off and shows map_location_off.
		button.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(CListGMapView.isMyLocationOn(a));
		assertEquals(R.drawable.map_location_off, shadowOf(button.getBackground()).getCreatedFromResId());
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// no fix yet: the layer goes on and the camera stays
		button.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(CListGMapView.isMyLocationOn(a));
		assertNull(field(map, "camera"));
		button.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// With a last known GPS fix, turning the layer on starts no settings activity. It enables
		// the location layer and compass, and moves the camera to the fix at zoom 14.
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.9);
		fix.setLongitude(116.4);
		locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		button.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(CListGMapView.isMyLocationOn(a));
		assertNull(shadowOf(a).getNextStartedActivity());
		assertTrue((Boolean) field(map, "myLocationEnabled") && (Boolean) field(map.getUiSettings(), "compassEnabled"));
		Object camera = field(map, "camera");
		assertEquals(39.9, ((LatLng) field(camera, "target")).latitude, 0);
		assertEquals(14f, (Float) field(camera, "zoom"), 0);
	}

	@Test
	public void baiduMapIsPausedSavedAndRestoredWithItsActivity() throws Exception {
		ActivityController<CListMapView> first = Robolectric.buildActivity(CListMapView.class, launched(6, "", null)).setup();
		Bundle state = new Bundle();
		// Full teardown fills state, so the second activity is set up from a saved bundle.
		first.pause().saveInstanceState(state).stop().destroy();
		CListMapView again = Robolectric.buildActivity(CListMapView.class).setup(state).get();
		// The map view comes from a static getter, and the restored activity shows that same
		// instance as its first content child.
		assertSame(CListMapView.getMapView(), ((ViewGroup) again.findViewById(android.R.id.content)).getChildAt(0));
		// Initialising the map manager with GeneralNetworkListener ends in the map_network_error
		// toast and leaves keyValid false.
		new BMapManager(again).init("", new GeneralNetworkListener());
		assertEquals(again.getString(R.string.map_network_error), ShadowToast.getTextOfLatestToast());
		assertFalse(MyApplication.instance.keyValid);
	}
}
