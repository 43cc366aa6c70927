package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import stub.server.StubServer;

/** Starts the stand-in server for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		server = new StubServer().start(0);
		AppConfig.serverUrl = server.url();
		AppConfig.loginString = "";
		AppConfig.location = "";
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The number of the newest thread pool ("pool-N-thread-M"); pools made later have higher ones. */
	protected static int poolNumber() {
		return Integer.parseInt(Executors.defaultThreadFactory().newThread(null).getName().split("-")[1]);
	}

	/** Whether a thread pool made after pool n still has a live thread. */
	protected static boolean poolsAfter(int n) {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			String[] name = thread.getName().split("-");
			if (name.length == 4 && name[0].equals("pool") && Integer.parseInt(name[1]) > n)
				return true;
		}
		return false;
	}

	/**
	 * Once the condition holds, lays the list out anew (one pixel taller), before the main looper runs
	 * what was posted meanwhile: a list whose adapter changed unannounced throws. Fails after ten
	 * seconds.
	 */
	protected static void layOutWhen(View list, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("condition not met in time");
			Thread.sleep(20);
		}
		list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom() + 1);
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	protected static void waitUntil(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("condition not met in time");
			Thread.sleep(20);
		}
	}
}
