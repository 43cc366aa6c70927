/*
 * Drives the shop screens through Robolectric against the server inherited from ServerTestCase.
 * Each screen is hosted in BaseActivity, and an ActionItem's type and actionParam pick which
 * screen it is. A test builds its screen with host, waits through waitUntil for server data to
 * appear, acts on views, and then checks the intents started, dialogs, result codes and records in
 * server.state. The helpers read texts, take the next started intent, press dialog buttons and
 * build list rows straight from the adapter. This lets rows be checked without a layout pass.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import cn.zhui.client3692580.AlbumActivity;
import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.WeShopDetailPageView;

/** Goods detail, photo picker, cart, order confirmation, my orders (payment and dispute: WeShopPayTest). */
public class WeShopShoppingTest extends ServerTestCase {
	/**
	 * Runs before every test, so each one starts logged in whatever an earlier test did to
	 * AppConfig.
	 */
	@Before
	public void logIn() {
		AppConfig.loginString = "demo-session";
	}

	/**
	 * setup() runs create, start and resume, so the screen is showing when this returns; the
	 * controller is returned so a test can later pause, resume or destroy it.
	 */
	static ActivityController<BaseActivity> host(Intent intent, int type, String param) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionParam = param;
		return Robolectric.buildActivity(BaseActivity.class, intent.putExtra("ActionItem", item)).setup();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * getNextStartedActivity consumes the intent it returns, so the lambda keeps the one it took
	 * in a one-slot array instead of asking again after the wait.
	 */
	static Intent waitNext(Activity a) throws Exception {
		Intent[] next = new Intent[1];
		waitUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
		return next[0];
	}

	static ActionItem item(Intent intent) {
		return (ActionItem) intent.getSerializableExtra("ActionItem");
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/**
	 * Idling the main looper lets work the button's handler posted run before the test looks for a
	 * started activity.
	 */
	static void press(int which) {
		dialog().getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	/**
	 * A null convert view makes the adapter build a fresh row, so the row shows current adapter
	 * data even when the list was never laid out.
	 */
	static View row(AdapterView<?> list, int position) {
		return list.getAdapter().getView(position, null, (ViewGroup) list);
	}

	/** The live threads that are running the class's code. */
	static Set<Thread> running(Class<?> type) {
		Set<Thread> threads = new HashSet<Thread>();
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet())
			for (StackTraceElement frame : thread.getValue())
				if (frame.getClassName().equals(type.getName()))
					threads.add(thread.getKey());
		return threads;
	}

	@Test
	public void detailPage() throws Exception {
		// Snapshot of scroller threads that already exist, so the checks at the end tell this
		// page's scroller apart from ones left by other tests.
		Set<Thread> scrollers = running(WeShopDetailAutoScroller.class);
		ActivityController<BaseActivity> c = host(new Intent(), 220, "&GoodsID=1");
		BaseActivity a = c.get();
		WeShopDetailPageView page = a.findViewById(R.id.weshop_detail_page);
		waitUntil(() -> text(a, R.id.detail_title).equals("Oolong tea 250g"));
		waitUntil(() -> WeShopDetailPageView.getDetailImageView(page).getDrawable() != null);
		AdapterView<?> gallery = a.findViewById(R.id.detail_gallery);
		assertEquals(3, gallery.getCount());
		// Position 1 opens the album with all three gallery pictures, the third being
		// /img/goods/1c, and the gallery then selects that position.
		gallery.performItemClick(null, 1, 1);
		Intent album = waitNext(a);
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		assertEquals("/img/goods/1c", album.getStringArrayExtra("piclist")[2]);
		waitUntil(() -> gallery.getSelectedItemPosition() == 1);

		View expand = a.findViewById(R.id.detail_expand);
		// The folded panel sits above its place, shifted up by its own height; a zero height would
		// make the translation check pass vacuously, hence the positive check.
		int height = expand.getHeight();
		assertTrue(height > 0);
		assertEquals(-height, expand.getTranslationY(), 0);
		a.findViewById(R.id.detail_expand_header).performClick();
		assertEquals(View.VISIBLE, expand.getVisibility());
		// The arrow turns by 180 on each click and is not reset, so the second click brings it to
		// 360 rather than 0.
		assertEquals(180, a.findViewById(R.id.detail_arrow).getRotation(), 0);
		// Visibility and arrow change at the click, but the translation moves over time, so it is
		// read only after the animation ends.
		waitUntil(() -> !WeShopDetailPageView.isAnimating(page));
		assertEquals(0, expand.getTranslationY(), 0);
		a.findViewById(R.id.detail_expand_header).performClick();
		assertEquals(360, a.findViewById(R.id.detail_arrow).getRotation(), 0);
		waitUntil(() -> WeShopDetailPageView.isCollapsed(page));
		assertEquals(View.INVISIBLE, expand.getVisibility());
		assertEquals(-height, expand.getTranslationY(), 0);

		// Tab 2 swaps the description for the buyer list; tab 1 brings the description back.
		a.findViewById(R.id.detail_tab2).performClick();
		AdapterView<?> buyers = a.findViewById(R.id.detail_buyers);
		assertEquals(View.VISIBLE, buyers.getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.detail_description).getVisibility());
		row(buyers, 0).performClick();
		// A buyer row opens that user's page as action type 200009 with hpUid in the parameter.
		ActionItem user = item(waitNext(a));
		assertEquals(200009, user.type);
		assertEquals("&hpUid=2", user.actionParam);
		a.findViewById(R.id.detail_tab1).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.detail_description).getVisibility());

		// The title is changed on the server, and only a pause and resume follow, so the new title
		// proves the resume reloads the page.
		server.state.find("Goods", "GoodsID", 1).put("Title", "Oolong tea 500g");
		// The pool number is taken before the refresh, so poolsAfter can tell whether the refresh
		// left a thread pool running.
		int pool = poolNumber();
		c.pause().resume();
		waitUntil(() -> text(a, R.id.detail_title).equals("Oolong tea 500g"));
		// A refresh leaves no thread pool behind, and closing the page stops its strip
		waitUntil(() -> !poolsAfter(pool));
		// While the page is open, some scroller thread outside the snapshot runs; after destroy,
		// every running one is in the snapshot again, so the page's own has ended.
		assertFalse(scrollers.containsAll(running(WeShopDetailAutoScroller.class)));
		c.pause().stop().destroy();
		waitUntil(() -> scrollers.containsAll(running(WeShopDetailAutoScroller.class)));
	}

	@Test
	public void photoPicker() throws Exception {
		// Mounted storage lets the camera row start a capture; the two empty files give the grid
		// two DCIM pictures.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		dcim.mkdirs();
		File first = new File(dcim, "a.jpg"), second = new File(dcim, "b.jpg");
		first.createNewFile();
		second.createNewFile();
		ArrayList<AlbumPhoto> chosen = new ArrayList<AlbumPhoto>();
		chosen.add(new AlbumPhoto(1, first.getAbsolutePath()));
		// One photo comes in already chosen, so the count starts at 1 of the 9 the picker allows.
		BaseActivity a = host(new Intent().putParcelableArrayListExtra("SelectedPics", chosen), 200007, "").get();
		assertEquals("1/9", text(a, R.id.album_count));
		AdapterView<?> pictures = a.findViewById(R.id.album_pictures);
		AlbumPickerAdapter holder = (AlbumPickerAdapter) pictures.getAdapter();
		// Grid position 0 is the camera row, so a picture sits one past its index in paths, and
		// checked is indexed by that path index (b - 1).
		int b = 1 + holder.paths.indexOf(second.getAbsolutePath());
		pictures.performItemClick(null, b, b);
		assertEquals("2/9", text(a, R.id.album_count));
		assertTrue(holder.checked.get(b - 1));

		row(pictures, 0).performClick();
		Intent camera = shadowOf(a).getNextStartedActivity();
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
		// The capture is started for request code 50001; feeding back RESULT_OK adds a photo, 2 to
		// 3.
		assertEquals(50001, shadowOf(a).getNextStartedActivityForResult().requestCode);
		shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent());
		assertEquals("3/9", text(a, R.id.album_count));

		AdapterView<?> preview = a.findViewById(R.id.album_preview);
		// Preview row 1 is the photo ticked at b, so clicking it drops it (3 to 2) and unticks it
		// in the grid.
		row(preview, 1).performClick();
		assertEquals("2/9", text(a, R.id.album_count));
		assertFalse(holder.checked.get(b - 1));

		// With storage removed, the camera row shows a dialog ending with the storage state
		// instead of starting a capture.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		row(pictures, 0).performClick();
		assertTrue(shadowOf(dialog()).getMessage().toString().endsWith(Environment.MEDIA_REMOVED));
		// Seven more captures take 2 to 9; at the limit, the camera row starts nothing.
		for (int i = 0; i < 7; i++)
			shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent());
		assertEquals("9/9", text(a, R.id.album_count));
		row(pictures, 0).performClick();
		assertNull(shadowOf(a).getNextStartedActivity());

		// Done returns result 50000 with the chosen list under SelectedPics; the photo passed in
		// stays first.
		a.findViewById(R.id.album_done).performClick();
		assertEquals(50000, shadowOf(a).getResultCode());
		ArrayList<AlbumPhoto> back = shadowOf(a).getResultIntent().getParcelableArrayListExtra("SelectedPics");
		assertEquals(first.getAbsolutePath(), back.get(0).path);
		assertEquals(0, back.get(9).type);
	}

	@Test
	public void cart() throws Exception {
		BaseActivity a = host(new Intent(), 221, "").get();
		AdapterView<?> list = a.findViewById(R.id.cart_list);
		// The adapter is set only once the cart has loaded, so waiting for it avoids counting an
		// empty list.
		waitUntil(() -> list.getAdapter() != null);
		assertEquals(2, list.getCount());
		View tea = row(list, 0), bread = row(list, 1);
		assertEquals("Oolong tea 250g", ((TextView) tea.findViewById(R.id.cart_item_title)).getText());
		assertEquals("x2", ((TextView) tea.findViewById(R.id.cart_item_count)).getText());
		assertEquals(View.VISIBLE, tea.findViewById(R.id.cart_item_bottom).getVisibility());
		assertEquals(View.VISIBLE, bread.findViewById(R.id.cart_item_top).getVisibility());
		assertEquals(View.GONE, bread.findViewById(R.id.cart_item_bottom).getVisibility());
		// The cart action opens order confirmation (type 222) for the same cart.
		a.findViewById(R.id.cart_action).performClick();
		ActionItem order = item(waitNext(a));
		assertEquals(222, order.type);
		assertEquals("&CartID=1", order.actionParam);
	}

	/** The receiver screen the intent opens returns one; the order screen gets it back. */
	static void pickReceiver(BaseActivity order, Intent pick, int position) throws Exception {
		// The receiver screen is built from the intent the order screen started, so it sees the
		// same extras.
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, pick).setup().get();
		// A negative position means filling in the new-receiver form once its three cities have
		// loaded; otherwise a row of the two-entry list is picked.
		if (position < 0) {
			AdapterView<?> cities = screen.findViewById(R.id.receiver_city);
			waitUntil(() -> cities.getCount() == 3);
			((EditText) screen.findViewById(R.id.receiver_name)).setText("New");
			((EditText) screen.findViewById(R.id.receiver_mobile)).setText("139");
			((EditText) screen.findViewById(R.id.receiver_detail)).setText("3 Hill Road");
			screen.findViewById(R.id.receiver_save).performClick();
		} else {
			AdapterView<?> list = screen.findViewById(R.id.receiver_list);
			waitUntil(() -> list.getCount() == 2);
			list.performItemClick(null, position, position);
		}
		// After the screen finishes, its result code and intent are handed back to the order
		// screen as the answer to that same intent.
		waitUntil(screen::isFinishing);
		shadowOf(order).receiveResult(pick, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	@Test
	public void orderConfirmation() throws Exception {
		BaseActivity a = host(new Intent(), 222, "&CartID=1").get();
		// 93.50 with the default receiver; picking receiver 1 makes the screen reload, and the
		// total becomes 108.50.
		waitUntil(() -> text(a, R.id.order_cart_total).equals("Total: 93.50"));
		assertTrue(text(a, R.id.order_cart_receiver_name).endsWith("Demo  13800000001"));
		a.findViewById(R.id.order_cart_receiver_row).performClick();
		Intent pick = waitNext(a);
		assertEquals(210, item(pick).type);
		pickReceiver(a, pick, 1);
		waitUntil(() -> text(a, R.id.order_cart_total).equals("Total: 108.50"));
		assertEquals("9 Harbour Road", text(a, R.id.order_cart_receiver_address));

		// The action button goes back to the cart screen (type 221).
		a.findViewById(R.id.order_cart_action).performClick();
		assertEquals(221, item(waitNext(a)).type);
		ViewGroup shops = a.findViewById(R.id.order_cart_shops);
		((EditText) shops.getChildAt(0).findViewById(R.id.order_cart_comment)).setText("Ring twice");
		View coupon = ((ViewGroup) a.findViewById(R.id.order_cart_coupons)).getChildAt(0);
		// The coupon toggles 5.00 off and on; it ends ticked, so submit sends it.
		for (String total : new String[] { "103.50", "108.50", "103.50" }) { // ticked, unticked, ticked
			coupon.performClick();
			assertEquals("Total: " + total, text(a, R.id.order_cart_total));
		}
		// Submit sets result 10009 and opens the pay screen with the new orders' TIDs,
		// comma-separated.
		a.findViewById(R.id.order_cart_submit).performClick();
		Intent pay = waitNext(a);
		assertEquals(10009, shadowOf(a).getResultCode());
		assertEquals(cn.zhui.client3692580.WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		JSONArray orders = server.state.list("Orders");
		String[] tids = pay.getStringExtra("TIDs").split(",");
		JSONObject tea = server.state.find("Orders", "TID", tids[0]);
		// Four orders, two existing and two new ones. The first order is 76 + 8 - 5 = 79, and the
		// two new totals add up to the 103.50 shown. Coupon 21 is used, and the cart is emptied.
		assertEquals(4, orders.length());
		assertEquals("Ring twice", tea.getString("Comment"));
		assertEquals(76 + 8 - 5, tea.getDouble("Total"), 0.001);
		assertEquals(103.5, tea.getDouble("Total") + server.state.find("Orders", "TID", tids[1]).getDouble("Total"), 0.001);
		assertTrue(server.state.find("ShopVouchers", "CouponID", 21).getBoolean("Used"));
		assertEquals(0, server.state.find("Carts", "CartID", 1).getJSONArray("Items").length());
	}

	@Test
	public void orderRefusals() throws Exception {
		// With no receivers, the total is 88.50, and submit is refused with the missing-address
		// message.
		server.state.data.put("Receivers", new JSONArray());
		BaseActivity a = host(new Intent(), 222, "&CartID=1").get();
		waitUntil(() -> text(a, R.id.order_cart_total).equals("Total: 88.50"));
		a.findViewById(R.id.order_cart_submit).performClick();
		assertEquals("请填写收货地址！", shadowOf(dialog()).getMessage().toString());
		a.findViewById(R.id.order_cart_receiver_row).performClick();
		Intent pick = waitNext(a);
		// With no receivers, the row opens the new-receiver form (type 211) marked IsFirst.
		assertEquals(211, item(pick).type);
		assertTrue(pick.getBooleanExtra("IsFirst", false));
		pickReceiver(a, pick, -1);
		waitUntil(() -> text(a, R.id.order_cart_receiver_name).contains("New  139"));
		waitUntil(() -> text(a, R.id.order_cart_total).equals("Total: 93.50"));
		JSONObject cart = server.state.find("Carts", "CartID", 1);
		// The cart's OrderIdentity is swapped so the server refuses the submit as already done;
		// the order count stays at 2.
		String identity = cart.getString("OrderIdentity");
		cart.put("OrderIdentity", "spent");
		View coupon = ((ViewGroup) a.findViewById(R.id.order_cart_coupons)).getChildAt(0);
		coupon.performClick();
		a.findViewById(R.id.order_cart_submit).performClick();
		waitUntil(() -> "This order has been submitted already.".equals(String.valueOf(shadowOf(dialog()).getMessage())));
		assertEquals(2, server.state.list("Orders").length());
		coupon.performClick(); // the resubmit sends only what is chosen now
		// an order that costs nothing needs no payment: "buy ok" opens
		cart.put("OrderIdentity", identity);
		for (int goods : new int[] { 1, 3 })
			server.state.find("Goods", "GoodsID", goods).put("Price", "0");
		server.state.find("ShippingFees", "Fee", "5.00").put("Fee", "0");
		a.findViewById(R.id.order_cart_submit).performClick();
		Intent done = waitNext(a);
		assertEquals(200003, item(done).type);
		assertTrue(done.getBooleanExtra("buyok", false));
		assertFalse(server.state.find("ShopVouchers", "CouponID", 21).getBoolean("Used"));
	}

	@Test
	public void myOrders() throws Exception {
		// Twenty-three copies of order 501 with new IDs and TIDs (600 to 622) join the two
		// existing orders, 25 in all.
		for (int i = 0; i < 23; i++)
			server.state.list("Orders").put(new JSONObject(server.state.find("Orders", "OrderID", 501).toString())
					.put("OrderID", 600 + i).put("TID", 600 + i));
		BaseActivity a = host(new Intent(), 223, "").get();
		AdapterView<?> list = a.findViewById(R.id.my_order_list);
		// The first page holds 20; selecting the last row loads the other 5.
		waitUntil(() -> list.getCount() == 20);
		list.setSelection(19);
		waitUntil(() -> list.getCount() == 25);
		View finished = row(list, 23);
		assertEquals("Bakery", ((TextView) finished.findViewById(R.id.order_list_item_title)).getText());
		assertEquals("Finished", ((TextView) finished.findViewById(R.id.order_list_item_count)).getText());
		assertEquals("1 items", ((TextView) finished.findViewById(R.id.order_list_item_badge)).getText());
		// The first button opens a chat with toUID=2. The second asks for confirmation, and
		// Positive opens a dispute (type 224) with the item and order IDs and checked set.
		finished.findViewById(R.id.order_list_item_first).performClick();
		assertEquals("&toUID=2", item(waitNext(a)).actionParam);
		finished.findViewById(R.id.order_list_item_second).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		ActionItem dispute = item(waitNext(a));
		assertEquals(224, dispute.type);
		assertEquals("&itemid=3&OID=502", dispute.actionParam);
		assertTrue(dispute.checked);
		// Clicking the row itself shows a dialog titled with the shop name.
		finished.performClick();
		assertEquals("Bakery", shadowOf(dialog()).getTitle().toString());
		a.findViewById(R.id.my_order_home).performClick();
		assertEquals(cn.zhui.client3692580.main.class.getName(), waitNext(a).getComponent().getClassName());
	}
}
