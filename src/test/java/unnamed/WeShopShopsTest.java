/*
 * Drives the nearby-shops list, a shop's detail page and a shop's home page through Robolectric,
 * against the server inherited from ServerTestCase. Screens open in BaseActivity from an
 * ActionItem. When a screen starts another, the test follows by opening a new BaseActivity from
 * the started intent. Tests change server.state records, AppConfig.serverUrl or AppConfig.location
 * partway through to reach failure paths. They then wait for the list count, dialog message or
 * started intent that shows the screen's answer.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import cn.zhui.client3692580.component.LayoutRelative;
import cn.zhui.client3692580.view.WeShopAroundView;
import cn.zhui.client3692580.view.WeShopShopHomeView;

/** Nearby shops, a shop's detail and a shop's home page. */
public class WeShopShopsTest extends ServerTestCase {
	static BaseActivity open(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	static BaseActivity open(int type, String actionParam) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionParam = actionParam;
		// The intent names BaseActivity explicitly; open(Intent) takes a started intent as it is.
		return open(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item));
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Waits for an alert with the message. */
	static void waitDialog(String message) throws Exception {
		// The null check comes first, since no dialog may exist yet; String.valueOf turns a null
		// message into a mismatch instead of an exception.
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}

	/** Waits for the activity that the screen starts. */
	static Intent started(BaseActivity a) throws Exception {
		Intent[] next = new Intent[1];
		// getNextStartedActivity consumes the intent, so the lambda keeps what it took in the
		// array.
		waitUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
		return next[0];
	}

	@Test
	public void nearbyShopsPageSearchAndArea() throws Exception {
		// From this location, the first row shows a distance of 0m.
		AppConfig.location = "39.9100,116.4000";
		// Shop 12 gets an empty name and picture, so a recycled row can be checked for leftovers
		// from its last shop.
		server.state.find("Shops", "ShopID", 12).put("Name", "").put("ImageUrl", "");
		BaseActivity a = open(232, "");
		ListView list = a.findViewById(R.id.around_list);
		waitUntil(() -> list.getAdapter() != null && list.getCount() == 10);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Tea House", text(row, R.id.around_name));
		// Row 0 shows its hours and badge; row 1 has no hours, shows the no-data text and hides
		// the badge.
		assertEquals("营业时间: 9:00-21:00", text(row, R.id.around_hours));
		assertEquals("0m", text(row, R.id.around_distance));
		assertEquals(View.VISIBLE, row.findViewById(R.id.around_badge).getVisibility());
		row = list.getAdapter().getView(1, null, list);
		assertEquals("营业时间: 暂无", text(row, R.id.around_hours));
		assertEquals(View.INVISIBLE, row.findViewById(R.id.around_badge).getVisibility());

		WeShopAroundView view = (WeShopAroundView) list.getParent();
		// A page that fails to load says so, and the list's end asks for it again
		AppConfig.serverUrl = "http://127.0.0.1:1";
		((AbsListView.OnScrollListener) WeShopAroundView.getScrollListener(view)).onScroll(list, 6, 4, 10);
		waitDialog(a.getString(R.string.err_network));
		AppConfig.serverUrl = server.url();
		((AbsListView.OnScrollListener) WeShopAroundView.getScrollListener(view)).onScroll(list, 6, 4, 10);
		layOutWhen(list, () -> WeShopAroundView.getShops(view).size() == 12); // before the refresh
		waitUntil(() -> list.getCount() == 12);
		// A recycled row keeps nothing of its last shop when the new one has no name or picture
		ImageView image = row.findViewById(R.id.around_image);
		waitUntil(() -> image.getDrawable() != null);
		list.getAdapter().getView(11, row, list);
		assertEquals("", text(row, R.id.around_name));
		assertNull(image.getDrawable());

		EditText search = a.findViewById(R.id.around_search_input);
		search.setText("tea");
		// The search action filters to the two tea shops; clearing the text brings back all 10
		// without another action.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitUntil(() -> list.getCount() == 2);
		search.setText("");
		waitUntil(() -> list.getCount() == 10);

		// Area item 2 narrows the list to 6 and shows the area's name on the button.
		a.findViewById(R.id.around_area).performClick();
		((ListView) WeShopAroundView.getAreaPopup().getContentView()).performItemClick(null, 2, 2);
		waitUntil(() -> list.getCount() == 6);
		assertEquals("Riverside", text(a.getWindow().getDecorView(), R.id.around_area));

		// An area the server no longer has: its refusal shows in a dialog.
		server.state.list("ShopAreas").remove(1);
		a.findViewById(R.id.around_area).performClick();
		((ListView) WeShopAroundView.getAreaPopup().getContentView()).performItemClick(null, 1, 1);
		waitDialog("No such area.");
	}

	@Test
	public void shopDetailCallAndPage() throws Exception {
		BaseActivity list = open(232, "");
		ListView shops = list.findViewById(R.id.around_list);
		waitUntil(() -> shops.getCount() == 10);
		// The first row starts the detail screen, which is then built from that intent; idling the
		// looper runs the posted work that fills its views.
		shops.performItemClick(null, 0, 0);
		BaseActivity a = open(started(list));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("Tea House", text(a.getWindow().getDecorView(), R.id.around_detail_name));
		assertEquals("Tea House", text(a.getWindow().getDecorView(), R.id.titlebar_title));
		assertEquals("Closed on Mondays", text(a.getWindow().getDecorView(), R.id.around_detail_note));
		a.findViewById(R.id.around_detail_phone).performClick();
		Intent dial = shadowOf(a).getNextStartedActivity();
		assertEquals("tel:010-5550101", dial.getDataString());

		WebView web = a.findViewById(R.id.around_detail_web);
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/weshop/shop/WsShopPage.html?ShopID=1"));
		// A page's JavaScript alert, a download and a load error each reach the user: two dialogs
		// and a toast with the error text.
		shadowOf(web).getWebChromeClient().onJsAlert(web, "", "Hello", new JsResult(r -> {}));
		waitDialog("Hello");
		shadowOf(web).getDownloadListener().onDownloadStart("http://x/a.apk", "", "", "", 1);
		waitDialog(a.getString(R.string.download_message));
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", "");
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(a.getString(R.string.web_load_error) + ": offline", ShadowToast.getTextOfLatestToast());
		// Plain http links stay in the web view; an actiongroup link is taken over and starts a
		// screen whose ActionItem carries sourceId c1.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://example.com/more"));
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:2"));
		assertEquals("c1", ((ActionItem) started(a).getSerializableExtra("ActionItem")).sourceId);
	}

	@Test
	public void shopHomeAsScreenEmbeddedAndRefused() throws Exception {
		BaseActivity a = open(232, "");
		ActionItem item = new ActionItem();
		item.type = 200009;
		item.actionParam = "&ShopID=1";
		// The same item opens as its own screen with launch, or with mode "-1" and a container it
		// is embedded as a WeShopShopHomeView; an unknown shop ID gets the server's refusal.
		ActionLauncher.launch(a, item, null);
		BaseActivity home = open(started(a));
		assertEquals("Tea House", text(home.getWindow().getDecorView(), R.id.shop_home_name));

		LayoutRelative box = new LayoutRelative(a);
		ActionLauncher.launchWithMode(a, item, "-1", box, new RelativeLayout.LayoutParams(-1, -1));
		waitUntil(() -> box.getChildCount() == 1 && box.getChildAt(0) instanceof WeShopShopHomeView);

		item.actionParam = "&ShopID=99";
		ActionLauncher.launch(a, item, null);
		waitDialog("No such shop.");
	}
}
