/*
 * Robolectric tests of the coupon screen and the pay list against the ServerTestCase test server.
 * The server's Coupons, Accounts and PayOrders lists are seeded or checked directly. Screens are
 * opened through ActionLauncher from a bare activity, so the intent picked for each action type is
 * checked before the screen is built from it. Lists fill asynchronously, so checks poll with
 * waitUntil for an adapter or a row count, and toasts and dialogs are read through Robolectric
 * shadows.
 */
package cn.zhui.client3692580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import cn.zhui.client3692580.component.XListView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppConfig;
import unnamed.CouponItem;
import unnamed.ServerTestCase;

/** My coupons (pages, filter, rows, accept/reject, draw by code) and the pay list. */
public class AccountsCouponTest extends ServerTestCase {
	/** Opens the screen as ActionLauncher does for an action of the type. */
	static <T extends Activity> T launch(Class<T> type, int actionType, String actionParam) {
		// Keeps any session a test already set and fills in demo-session only when none is set, so
		// the screens act for a logged-in user.
		AppConfig.loginString = AppConfig.loginString.length() > 0 ? AppConfig.loginString : "demo-session";
		ActionItem item = new ActionItem();
		item.type = actionType;
		item.actionId = 7;
		item.sourceId = "A1";
		item.actionParam = actionParam;
		// A bare activity is the caller, so the intent ActionLauncher starts can be read back from
		// its shadow.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.launch(from, item, null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// The screen is built from the captured intent, so it gets exactly the extras the launcher
		// put in.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The coupons shown; read through the adapter, which the UI thread sets once a load is whole. */
	static ArrayList<String> titles(MyCouponActivity a) {
		ArrayList<String> titles = new ArrayList<>();
		// Each row becomes title#id, for example c21#0 for the coupon titled c21 with id 0, so one
		// string checks both fields.
		for (int i = 0; i < rows(a).getCount(); i++)
			titles.add(((CouponItem) rows(a).getItem(i)).title + "#" + ((CouponItem) rows(a).getItem(i)).id);
		return titles;
	}

	static ListAdapter rows(MyCouponActivity a) {
		// The list view wraps its adapter for header and footer views. Unwrapping it gives
		// positions that start at the first coupon.
		return ((HeaderViewListAdapter) MyCouponActivity.getCouponListView(a).getAdapter()).getWrappedAdapter();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void pagesFilterEmptyAndRows() throws Exception {
		JSONArray coupons = server.state.list("Coupons");
		// Adds 22 coupons for user 1, LogIDs 100 to 121 and titles c0 to c21, on top of what the
		// server state already holds.
		for (int i = 0; i < 22; i++)
			coupons.put(new JSONObject().put("LogID", 100 + i).put("UserID", 1).put("Type", 2).put("Title", "c" + i));
		MyCouponActivity a = launch(MyCouponActivity.class, ActionLauncher.MY_COUPONS, "");
		XListView list = MyCouponActivity.getCouponListView(a);
		waitUntil(() -> list.getAdapter() != null);
		// page 1: 20 held coupons, then the open offer
		assertEquals(21, rows(a).getCount());
		assertEquals("5 off from Tea House#14", titles(a).get(20));
		assertFalse(list.isLastPage);
		// Loading more brings the count to 26 and marks the last page. A further startLoadMore
		// must then add nothing.
		list.startLoadMore();
		waitUntil(() -> rows(a).getCount() == 26);
		assertEquals("c21#0", titles(a).get(25));
		assertTrue(list.isLastPage);
		list.startLoadMore();
		// waitUntil can't wait for something that must not happen, so a fixed pause and a drained
		// main looper give a stray second load time to land before the count is checked again.
		Thread.sleep(300);
		ShadowLooper.idleMainLooper();
		assertEquals(26, rows(a).getCount());

		// the three row layouts: held type 1, held type 2, offered (two buttons)
		View held = rows(a).getView(0, null, list);
		assertEquals("Orders over 50", text(held, 2131361976));
		assertEquals("Valid: 2024.01.01-2099.12.31", text(held, 2131362132));
		assertEquals("Valid: no limit", text(rows(a).getView(2, null, list), 2131362132));
		View offer = rows(a).getView(20, null, list);
		assertEquals("Tea House", text(offer, 2131362133));
		assertEquals("5 yuan", text(offer, 2131361976));
		assertEquals("1 left", text(offer, 2131362135));

		// tapping the coupon with an action opens it
		list.performItemClick(null, 3, 3);
		Intent opened = shadowOf(a).getNextStartedActivity();
		assertEquals(7, ((ActionItem) opened.getSerializableExtra("ActionItem")).actionId);

		// the filtered list: the held coupons in date, clicks read it
		MyCouponActivity f = launch(MyCouponActivity.class, ActionLauncher.MY_COUPONS, "&ft=-2");
		waitUntil(() -> MyCouponActivity.getCouponListView(f).getAdapter() != null);
		// The filter parameter changes the result: 24 rows here against 21 on the unfiltered first
		// page.
		assertEquals(24, rows(f).getCount());
		MyCouponActivity.getCouponListView(f).performItemClick(null, 2, 2);
		assertEquals(7, ((ActionItem) shadowOf(f).getNextStartedActivity().getSerializableExtra("ActionItem")).actionId);

		// a user with no coupons sees the empty view
		server.state.list("Accounts").put(new JSONObject().put("UserID", 2).put("UserName", "x").put("LoginStr", "x"));
		AppConfig.loginString = "x";
		MyCouponActivity e = launch(MyCouponActivity.class, ActionLauncher.MY_COUPONS, "");
		waitUntil(() -> MyCouponActivity.getEmptyView(e).getVisibility() == View.VISIBLE);
		// When the empty view shows, the list itself is hidden, not just left empty.
		assertEquals(View.GONE, MyCouponActivity.getCouponListView(e).getVisibility());
	}

	@Test
	public void acceptRejectAndRefusal() throws Exception {
		// A second offered coupon, LogID 15, brings the first page to 5 rows, with the two offers
		// at positions 3 and 4.
		server.state.list("Coupons").put(new JSONObject().put("LogID", 15).put("UserID", 1).put("Type", 3)
				.put("Title", "Offer B").put("Offered", true));
		MyCouponActivity a = launch(MyCouponActivity.class, ActionLauncher.MY_COUPONS, "");
		ListView list = MyCouponActivity.getCouponListView(a);
		waitUntil(() -> list.getAdapter() != null && rows(a).getCount() == 5);
		// Both row views are taken once, before any action. Later clicks go to these views after
		// the list has changed.
		View offerA = rows(a).getView(3, null, list);
		View offerB = rows(a).getView(4, null, list);
		// a recycled row does not keep another coupon's subtitle and quantity
		View recycled = rows(a).getView(4, rows(a).getView(3, null, list), list);
		assertEquals("", text(recycled, 2131362133) + text(recycled, 2131362135));
		// This button on offer A turns it into a held coupon, which then lists with id 0.
		offerA.findViewById(2131362137).performClick();
		waitUntil(() -> titles(a).contains("5 off from Tea House#0"));
		// The other button on offer B removes it: the list drops to 4 rows and the server no
		// longer has LogID 15.
		offerB.findViewById(2131362136).performClick();
		waitUntil(() -> rows(a).getCount() == 4);
		assertNull(server.state.find("Coupons", "LogID", 15));
		// Pressing the first button on the already removed offer B is refused with a toast.
		offerB.findViewById(2131362137).performClick();
		AccountsTest.waitToast("This offer is no longer open");
	}

	@Test
	public void drawByCode() throws Exception {
		MyCouponActivity a = launch(MyCouponActivity.class, ActionLauncher.MY_COUPONS, "");
		waitUntil(() -> MyCouponActivity.getCouponListView(a).getAdapter() != null);
		draw(a, "WELCOME10");
		// The result dialog's message view appearing is the sign the server answered the draw.
		waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.coupon_draw_message) != null);
		Dialog result = ShadowDialog.getLatestDialog();
		assertEquals("The coupon is yours: Welcome: 10 off", text(result.getWindow().getDecorView(), R.id.coupon_draw_message));
		// After the dialog is confirmed, the drawn coupon shows in the list.
		result.findViewById(R.id.coupon_draw_ok).performClick();
		waitUntil(() -> titles(a).contains("Welcome: 10 off#0"));
		draw(a, "WELCOME10");
		AccountsTest.waitToast("The code WELCOME10 has been used");
		draw(a, "NOPE");
		AccountsTest.waitToast("No coupon has the code NOPE");
		// With the server stopped, the draw fails as a network error, and the progress dialog must
		// not be left showing.
		server.stop();
		draw(a, "WELCOME10");
		AccountsTest.waitToast(a.getString(R.string.err_network));
		assertFalse(MyCouponActivity.getProgressDialog(a).isShowing());
	}

	static void draw(MyCouponActivity a, String code) {
		a.findViewById(R.id.coupon_draw).performClick();
		// The latest dialog is taken to be the code dialog the click just opened.
		Dialog ask = ShadowDialog.getLatestDialog();
		((EditText) ask.findViewById(R.id.coupon_code_input)).setText(code);
		ask.findViewById(R.id.coupon_code_ok).performClick();
	}

	static String latestMessage() {
		AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
		// Returns an empty string when no alert exists yet, so waitUntil conditions can call
		// equals and contains without a null check.
		return latest == null ? "" : String.valueOf(shadowOf(latest).getMessage());
	}

	@Test
	public void payListStaysUnpaid() throws Exception {
		PaylistActivity a = launch(PaylistActivity.class, ActionLauncher.PAY_LIST, "");
		ListView list = (ListView) a.findViewById(R.id.paylist_list);
		View wallet = list.getAdapter().getView(0, null, list);
		View card = list.getAdapter().getView(1, null, list);
		assertEquals("Wallet app", text(wallet, R.id.pay_name));
		assertEquals("Bank card", text(card, R.id.pay_name));
		// The wallet choice ends with a not-paid message and leaves the screen open.
		wallet.performClick();
		waitUntil(() -> latestMessage().equals("The order was not paid"));
		assertFalse(a.isFinishing());
		card.performClick();
		waitUntil(() -> latestMessage().contains("plug-in"));
		AlertDialog load = ShadowAlertDialog.getLatestAlertDialog();
		// Declining the plug-in prompt closes it and keeps the screen open.
		AccountsTest.press(load, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(load.isShowing() || a.isFinishing());
		JSONArray orders = server.state.list("PayOrders");
		// The card order's info is TN plus the second PayOrders entry's OrderID. This shows the
		// orders were created on the server although neither is marked paid.
		assertEquals("TN" + orders.getJSONObject(1).getLong("OrderID"), PaylistActivity.getPayInfo(a).orderInfo);
		assertFalse(orders.getJSONObject(0).getBoolean("Paid") || orders.getJSONObject(1).getBoolean("Paid"));
	}
}
