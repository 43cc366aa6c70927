package cn.zhui.client3692580;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.ServerTestCase;

/** The build's smoke test: with the stand-in up, the launcher is created and started. */
public class MainStartTest extends ServerTestCase {
	@Test
	public void launcherStarts() {
		main activity = Robolectric.buildActivity(main.class).create().start().resume().get();
		assertNotNull(activity.splashWebView);
	}
}
