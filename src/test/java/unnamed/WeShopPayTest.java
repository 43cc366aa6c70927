/*
 * Tests the payment screen for order 900, which logIn adds to the server before each test, and the
 * dispute screen for order 502. order is the same JSONObject held in the server's Orders list, so
 * setting its Status here is what the server's next pay check sees. choose clicks a row view built
 * by the pay list adapter. press clicks a button of the latest dialog and runs the main looper.
 * message returns the latest dialog's text, or an empty string before any dialog, so it can be
 * polled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.zhui.client3692580.PhoneGap;
import cn.zhui.client3692580.R;
import cn.zhui.client3692580.WeShopArgueActivity;
import cn.zhui.client3692580.WeShopPayActivity;

/** Payment with its four ways, the card plug-in download, and the order dispute. */
public class WeShopPayTest extends ServerTestCase {
	JSONObject order;

	@Before
	public void logIn() throws Exception {
		AppConfig.loginString = "demo-session";
		order = new JSONObject().put("OrderID", 900).put("TID", 900).put("UserID", 1).put("ShopID", 1).put("Status", "Unpaid")
				.put("Total", 20.0).put("Items", new JSONArray());
		server.state.list("Orders").put(order);
	}

	ActivityController<WeShopPayActivity> pay() throws Exception {
		return Robolectric.buildActivity(WeShopPayActivity.class, new Intent().putExtra("TIDs", "900")
				.putExtra("PayTypeList", server.state.list("PayTypes").toString())).setup();
	}

	static void choose(WeShopPayActivity a, int position) {
		ListView list = a.findViewById(R.id.pay_list);
		// getView builds a new row and clicks it, so the choice must be handled by the row's own
		// click listener, not the list's item click.
		list.getAdapter().getView(position, null, list).performClick();
	}

	static void press(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	static String message() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? "" : String.valueOf(shadowOf(dialog).getMessage());
	}

	@Test
	public void payment() throws Exception {
		ActivityController<WeShopPayActivity> c = pay();
		WeShopPayActivity a = c.get();
		assertEquals(5, ((ListView) a.findViewById(R.id.pay_list)).getCount());

		// The expected text is found by name through getIdentifier rather than through R.
		choose(a, 0);
		waitUntil(() -> message().equals(a.getString(a.getResources().getIdentifier("alpay_error_4000", "string", a.getPackageName()))));

		// Row 1 asks to install a plug-in. Confirming downloads it, closes the progress dialog at
		// 100 and starts ACTION_VIEW on the saved file of 20480 bytes.
		choose(a, 1);
		waitUntil(() -> message().equals(a.getString(R.string.tips_plugins)));
		press(DialogInterface.BUTTON_POSITIVE);
		Intent install = WeShopShoppingTest.waitNext(a);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		ProgressDialog download = WeShopPayActivity.getDownloadDialog(a);
		assertEquals(100, download.getProgress());
		assertFalse(download.isShowing());
		assertEquals(20480, new File(install.getData().getPath()).length());

		// Row 4 first asks for a mobile number. Once that is confirmed, choosing it again starts
		// payment with an xml extra made of a prefix, the order id and the total to two decimals.
		choose(a, 4);
		EditText mobile = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		mobile.setText("13800000001");
		press(DialogInterface.BUTTON_POSITIVE);
		choose(a, 4);
		Intent ums = WeShopShoppingTest.waitNext(a);
		assertEquals("stand-in|900|20.00", ums.getStringExtra("xml"));

		// The web pay row is gone through twice. On return (pause, resume) the screen asks whether
		// payment finished. While the order is Unpaid the check gives a toast; once it is Paid the
		// check opens the done screen and finishes.
		for (boolean paid : new boolean[] { false, true }) {
			choose(a, 2);
			Intent web = WeShopShoppingTest.waitNext(a);
			assertEquals(PhoneGap.class.getName(), web.getComponent().getClassName());
			assertTrue(web.getStringExtra("url").contains("/weshop/pay/WsPayPage.html?TIDs=900"));
			c.pause().resume();
			assertEquals(a.getString(R.string.pay_check_message), message());
			if (paid)
				order.put("Status", "Paid");
			press(DialogInterface.BUTTON_POSITIVE);
			if (!paid)
				waitUntil(() -> a.getString(R.string.tips_pay_unpaid).equals(ShadowToast.getTextOfLatestToast()));
		}
		Intent done = WeShopShoppingTest.waitNext(a);
		assertEquals(200003, WeShopShoppingTest.item(done).type);
		assertTrue(done.getBooleanExtra("buyok", false));
		assertEquals(1, done.getIntExtra("ResultCode", 0));
		assertTrue(a.isFinishing());
	}

	/** With the server gone, the plug-in download, the pay check and the dispute say so. */
	@Test
	public void serverDown() throws Exception {
		ActivityController<WeShopPayActivity> c = pay();
		WeShopPayActivity a = c.get();
		choose(a, 1);
		waitUntil(() -> message().equals(a.getString(R.string.tips_plugins)));
		// Sending the download to a closed port on localhost makes it fail: the dialog becomes
		// cancelable, shows the failure text, and nothing is started.
		AppConfig.serverUrl = "http://127.0.0.1:1";
		press(DialogInterface.BUTTON_POSITIVE);
		ProgressDialog download = WeShopPayActivity.getDownloadDialog(a);
		waitUntil(() -> shadowOf(download).isCancelable());
		assertEquals(a.getString(R.string.tips_download_failed), String.valueOf(shadowOf(download).getMessage()));
		assertNull(shadowOf(a).getNextStartedActivity());

		// The pay page opens from the real server, but the return check goes to the closed port;
		// it is treated as unpaid and the screen stays.
		AppConfig.serverUrl = server.url();
		choose(a, 2);
		WeShopShoppingTest.waitNext(a);
		AppConfig.serverUrl = "http://127.0.0.1:1";
		c.pause().resume();
		press(DialogInterface.BUTTON_POSITIVE);
		waitUntil(() -> a.getString(R.string.tips_pay_unpaid).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());

		// A dispute sent while the server is unreachable shows the network error, hides its
		// progress dialog and keeps the screen.
		ActionItem item = new ActionItem();
		item.actionParam = "&OID=502&itemid=3";
		WeShopArgueActivity b = Robolectric.buildActivity(WeShopArgueActivity.class, new Intent().putExtra("ActionItem", item))
				.setup().get();
		((EditText) b.findViewById(R.id.argue_input)).setText("The bread was stale");
		b.findViewById(R.id.argue_submit).performClick();
		waitUntil(() -> b.getString(R.string.err_network).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(b.isFinishing());
		assertFalse(WeShopArgueActivity.getProgressDialog(b).isShowing());
	}

	@Test
	public void cancelPayment() throws Exception {
		WeShopPayActivity a = pay().get();
		// Confirming the cancel opens the done screen with buyok false and result 1, and leaves
		// the order Unpaid.
		a.findViewById(R.id.pay_cancel).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		Intent done = WeShopShoppingTest.waitNext(a);
		assertFalse(done.getBooleanExtra("buyok", true));
		assertEquals(1, shadowOf(a).getResultCode());
		assertTrue(a.isFinishing());
		assertEquals("Unpaid", order.getString("Status"));
	}

	@Test
	public void dispute() throws Exception {
		ActionItem item = new ActionItem();
		item.actionParam = "&OID=502&itemid=3";
		WeShopArgueActivity a = Robolectric.buildActivity(WeShopArgueActivity.class, new Intent().putExtra("ActionItem", item))
				.setup().get();
		// An empty dispute gets a toast. A dispute with text is stored in the order's Argues and
		// finishes the screen with result 60235.
		a.findViewById(R.id.argue_submit).performClick();
		waitUntil(() -> "Please say what went wrong.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
		((EditText) a.findViewById(R.id.argue_input)).setText("The bread was stale");
		a.findViewById(R.id.argue_submit).performClick();
		waitUntil(a::isFinishing);
		assertEquals(60235, shadowOf(a).getResultCode());
		JSONArray argues = server.state.find("Orders", "OrderID", 502).getJSONArray("Argues");
		assertEquals("The bread was stale", argues.getJSONObject(0).getString("Msg"));

		WeShopArgueActivity b = Robolectric.buildActivity(WeShopArgueActivity.class, new Intent().putExtra("ActionItem", item))
				.setup().get();
		((EditText) b.findViewById(R.id.argue_input)).setText("Never mind");
		// Closing a second dispute screen finishes it without sending, so Argues still has one
		// entry.
		b.findViewById(R.id.argue_close).performClick();
		assertTrue(b.isFinishing());
		assertEquals(1, argues.length());
	}
}
