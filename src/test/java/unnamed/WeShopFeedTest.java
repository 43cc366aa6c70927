/*
 * Checks the friends' feed and the message history, opened as BaseActivity screens by type code,
 * and finds their lists by class in the view tree. find searches depth-first, the root included,
 * and returns the first view of the class, or null. cell reads one key from the Map that each
 * adapter row holds.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.WeShopShopsTest.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import org.junit.Test;

import java.util.Map;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.component.LayoutRelative;
import cn.zhui.client3692580.view.WeShopFriendDynamicView;
import cn.zhui.client3692580.view.WeShopMessageHistroyListView;

/** The friends' feed and the message history. */
public class WeShopFeedTest extends ServerTestCase {
	static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root))
			return type.cast(root);
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = find(((ViewGroup) root).getChildAt(i), type);
			if (found != null)
				return found;
		}
		return null;
	}

	static String cell(ListView list, int position, String key) {
		// The key must be present in the row: a missing one gives null, and toString then throws.
		return ((Map) list.getAdapter().getItem(position)).get(key).toString();
	}

	@Test
	public void friendFeedAsScreenEmbeddedAndLoggedOut() throws Exception {
		AppConfig.loginString = "demo-session";
		// Type 232 only gives a host screen. Launching type 234 from it starts the feed, which is
		// then opened from the started intent.
		BaseActivity a = open(232, "");
		ActionItem item = new ActionItem();
		item.type = 234;
		ActionLauncher.launch(a, item, null);
		BaseActivity feed = open(started(a));
		ListView list = find(feed.getWindow().getDecorView(), WeShopFriendDynamicView.class);
		assertEquals(2, list.getCount());
		assertEquals("Lily", cell(list, 0, "NickName"));
		assertEquals("Quiet place to read.", cell(list, 0, "Content"));

		LayoutRelative box = new LayoutRelative(a);
		// With mode "-1" the feed is not started as a screen but placed in box as its only child,
		// and it loads there asynchronously.
		ActionLauncher.launchWithMode(a, item, "-1", box, new RelativeLayout.LayoutParams(-1, -1));
		waitUntil(() -> box.getChildCount() == 1 && ((ListView) box.getChildAt(0)).getCount() == 2);

		AppConfig.loginString = "";
		ActionLauncher.launch(a, item, null);
		waitDialog("Please log in first.");
	}

	@Test
	public void messageHistoryWithOneUser() throws Exception {
		AppConfig.loginString = "demo-session";
		// toUID picks the other user. Loading the history also marks message 1 as read on the
		// server.
		BaseActivity a = open(250, "&toUID=2");
		ListView list = find(a.getWindow().getDecorView(), WeShopMessageHistroyListView.class);
		waitUntil(() -> list.getAdapter() != null);
		assertEquals(2, list.getCount());
		assertEquals("Is the tea house open today?", cell(list, 0, "Content"));
		assertEquals("Demo", cell(list, 1, "NickName"));
		assertTrue(server.state.find("Messages", "MsgID", 1).optBoolean("Read"));
	}
}
