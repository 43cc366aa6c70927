package cn.zhui.client3692580;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import unnamed.ServerTestCase;

/** The launcher's jobs, run against the stand-in server. */
public class MainTest extends ServerTestCase {
	private JSONObject home;

	@Before
	public void reset() throws Exception {
		main.registered = false;
		org.robolectric.shadows.ShadowLog.stream = System.out;
		MyApplication.isLoggedIn = false;
		home = server.state.object("Home");
	}

	/** Saves a login as a returning user has one. */
	private static void saveLogin(String loginString) {
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", loginString)
				.commit();
	}

	/** Starts main, lets the splash time pass; with no location provider the start-up begins at once. */
	private main launch(boolean providers) throws Exception {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, providers);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, providers);
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
		return controller.get();
	}

	@Test
	public void launchShowsSplashThenSimpleListAndGrid() throws Exception {
		saveLogin("demo-session");
		main a = launch(false);
		assertEquals("file:///android_asset/www/index.html", shadowOf(a.splashWebView).getLastLoadedUrl());
		waitUntil(() -> main.getConfig(a) != null && main.getSimpleListView(a).getAdapter() != null);
		assertEquals(View.GONE, a.splashWebView.getVisibility());
		ListView list = main.getSimpleListView(a);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals(View.GONE, main.getPlusListView(a).getVisibility());
	}
}
