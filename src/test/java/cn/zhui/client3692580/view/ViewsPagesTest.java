/*
 * Opens module pages, content lists, the picture grid, content show and person detail inside
 * BaseActivity. Checks their layout, paging, link handling and how they recover from refusals and
 * failures. open launches an ActionItem from a plain host, waits for the started intent and builds
 * BaseActivity from it, keeping the controller. Failures come from setServerDown pointing
 * AppConfig.serverUrl at a port where nothing answers. The address is restored before the error
 * dialog is answered, so the retry reaches the real server. Layouts are emptied before a retry, so
 * a refilled child count proves a new load.
 */
package cn.zhui.client3692580.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.ImageViewDialogActivity;
import cn.zhui.client3692580.R;
import cn.zhui.client3692580.component.LayoutRelative;
import cn.zhui.client3692580.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppConfig;
import unnamed.Md5Util;
import unnamed.RecordEntryAdapter;
import unnamed.ServerTestCase;
import unnamed.SimpleTextAdapter;

/** Module pages, content lists, the grid, content show and person detail, opened through ActionLauncher. */
public class ViewsPagesTest extends ServerTestCase {
	/**
	 * Controller of the activity last built by open; each call replaces it, so life cycle steps
	 * act on the most recent page.
	 */
	private ActivityController<BaseActivity> controller;

	private static ActionItem item(int type, int moduleId, String sourceId) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.moduleId = moduleId;
		item.sourceId = sourceId;
		return item;
	}

	private BaseActivity open(int type, int moduleId, String sourceId) throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.launch(host, item(type, moduleId, sourceId), null);
		// The intent can arrive after launch returns, so this polls with peek, which leaves it
		// queued for the next line to take.
		waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
		// BaseActivity is built from the intent whatever class the intent names.
		controller = Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup();
		return controller.get();
	}

	@SuppressWarnings("unchecked")
	private static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root))
			return (T) root;
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = find(((ViewGroup) root).getChildAt(i), type);
			if (found != null)
				return found;
		}
		return null;
	}

	private static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	/** The message or choice dialog on show (not a progress dialog). */
	private static AlertDialog dialog() throws Exception {
		// ProgressDialog extends AlertDialog, so it is excluded; otherwise a loading spinner
		// showing first would be returned.
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof AlertDialog
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Clicks a button of the dialog; the dialog hands the click on through the main looper. */
	private static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void setServerDown(boolean down) {
		// Nothing listens on port 1 of the loopback address, so requests fail until the real URL
		// is put back.
		AppConfig.serverUrl = down ? "http://127.0.0.1:1" : server.url();
	}

	@Test
	public void modulePageShowsItsBlocksAndOpensCells() throws Exception {
		BaseActivity a = open(2, 1, "");
		ModulePageView v = find(root(a), ModulePageView.class);
		ModulePageLayout layout = ModulePageView.getModuleContainer(v);
		// a grid row of three cells, three striped list rows with title bars, one picture row
		assertEquals(5, layout.getChildCount());
		assertEquals(3, ((ViewGroup) layout.getChildAt(0)).getChildCount());
		assertEquals("News", ((TextView) layout.getChildAt(0).findViewById(R.id.grid_text)).getText().toString());
		// Cell icons are 48 dp wide, so the expected width goes through the same conversion for
		// the test density.
		assertEquals(Md5Util.dipToPx(a, 48), layout.getChildAt(0).findViewById(R.id.grid_image).getLayoutParams().width);
		// Rows alternate colours: the first list block's row takes stripeEven and the next block's
		// row takes stripeOdd.
		View row1 = ((ViewGroup) layout.getChildAt(1)).getChildAt(0), row2 = ((ViewGroup) layout.getChildAt(2)).getChildAt(0);
		assertEquals(ModulePageLayout.getColors(layout).stripeEven, ((ColorDrawable) row1.getBackground()).getColor());
		assertEquals(ModulePageLayout.getColors(layout).stripeOdd, ((ColorDrawable) row2.getBackground()).getColor());
		assertEquals(View.VISIBLE, row1.findViewById(R.id.title_bar).getVisibility());
		// The content area's background image loads in the background and is a BitmapDrawable once
		// it has arrived.
		waitUntil(() -> ModulePageView.getContentLayout(v).getBackground() instanceof BitmapDrawable);
		// A list row starts an activity carrying its ActionItem, while the picture row opens the
		// image dialog with SourceID i1.
		row1.performClick();
		Intent opened = shadowOf(a).getNextStartedActivity();
		assertEquals("c1", ((ActionItem) opened.getSerializableExtra("ActionItem")).sourceId);
		View picture = ((ViewGroup) layout.getChildAt(4)).getChildAt(0);
		assertEquals(ModulePageLayout.getColors(layout).shadeEven, ((ColorDrawable) picture.getBackground()).getColor());
		picture.performClick();
		opened = shadowOf(a).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("i1", opened.getStringExtra("SourceID"));
		// embedded (a tab)
		LayoutRelative box = new LayoutRelative(a);
		// Given a container and layout params, the page is added into box as a child instead of
		// being started, and it builds the same five blocks.
		ActionLauncher.launchWithMode(a, item(2, 1, ""), "-1", box, new RelativeLayout.LayoutParams(-1, -1));
		waitUntil(() -> box.getChildCount() == 1);
		assertEquals(5, ModulePageView.getModuleContainer((ModulePageView) box.getChildAt(0)).getChildCount());
	}

	@Test
	public void htmlPageLinksLeaveTheAppAndDownloadsAsk() throws Exception {
		BaseActivity a = open(2, 2, "");
		WebView web = ModulePageView.getWebView(find(root(a), ModulePageView.class));
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Contact"));
		// tel links are claimed (the method returns true) and handed to another activity instead
		// of being loaded in the WebView.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:01012345678"));
		assertEquals("tel:01012345678", shadowOf(a).getNextStartedActivity().getDataString());
		// An actiongroup link becomes an ActionItem launch only after a fetch, hence the wait.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:2");
		waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
		assertEquals("c1", ((ActionItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem")).sourceId);
		String file = server.url() + "/files/menu.pdf";
		// A download asks first, and the positive button hands the file URL to another activity.
		shadowOf(web).getDownloadListener().onDownloadStart(file, "", "", "application/pdf", 10);
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(file, shadowOf(a).getNextStartedActivity().getDataString());
	}

	@Test
	public void modulePageRefusalOffersActionsThenRetryAndErrorsOfferRetryOrExit() throws Exception {
		BaseActivity a = open(2, 1, "");
		// Launching an unknown module from a live page shows a message dialog.
		ActionLauncher.launch(a, item(2, 99, ""), null);
		AlertDialog missing = dialog();
		assertEquals("There is no such page.", shadowOf(missing).getMessage().toString());
		click(missing, DialogInterface.BUTTON_POSITIVE);
		ModulePageLayout layout = ModulePageView.getModuleContainer(find(root(a), ModulePageView.class));
		// Emptied so the later count of five can only come from a new load.
		layout.removeAllViews();
		// A login-only page makes the reload offer a two-item choice with Log in first; once a
		// session string is set, item 1 reloads the page.
		server.state.find("ModulePages", "ModuleID", 1).put("LoginRequired", true);
		a.reload();
		AlertDialog refusal = dialog();
		assertEquals(2, refusal.getListView().getCount());
		assertEquals("Log in", refusal.getListView().getItemAtPosition(0));
		AppConfig.loginString = "demo-session";
		shadowOf(refusal).clickOnItem(1);
		waitUntil(() -> layout.getChildCount() == 5);
		// A reload with the server down shows an error dialog. The positive button retries; the
		// negative one, used below, finishes the activity.
		setServerDown(true);
		a.reload();
		AlertDialog error = dialog();
		setServerDown(false);
		layout.removeAllViews();
		click(error, DialogInterface.BUTTON_POSITIVE);
		waitUntil(() -> layout.getChildCount() == 5);
		setServerDown(true);
		a.reload();
		click(dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(a.isFinishing());
	}

	@Test
	public void contentListPagesAtTheLastRowAndStopsAfterTheLastPage() throws Exception {
		BaseActivity a = open(4, 10, "");
		CListFullView v = find(root(a), CListFullView.class);
		ListView list = CListFullView.getListView(v);
		// The first page has eight rows; selecting the last row fetches the next page, giving ten.
		waitUntil(() -> list.getAdapter().getCount() == 8);
		list.setSelection(7);
		waitUntil(() -> list.getAdapter().getCount() == 10);
		assertEquals(View.GONE, CListFullView.getFooterView(v).getVisibility());
		// Page 2 is the last page, so its row 9 starts no further load and currentPage stays 2.
		list.setSelection(9);
		waitUntil(() -> !CListFullView.isLoading(v));
		assertEquals(2, CListFullView.getCurrentPage(v));
		list.performItemClick(null, 0, 0);
		assertEquals("c1", ((ActionItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem")).sourceId);
		// This list uses RecordEntryAdapter, which puts each record's text in clist_text.
		ListView records = CListFullView.getListView(find(root(open(4, 12, "")), CListFullView.class));
		waitUntil(() -> records.getAdapter() instanceof RecordEntryAdapter);
		assertEquals("Opened the new hall", ((TextView) records.getAdapter().getView(0, null, records)
				.findViewById(R.id.clist_text)).getText().toString());
	}

	@Test
	public void contentListShowsARefusalAsOneRowAndRetriesAfterAnError() throws Exception {
		// A refused list shows no dialog but a SimpleTextAdapter with one row whose map holds the
		// message under text.
		ListView list = CListFullView.getListView(find(root(open(4, 99, "")), CListFullView.class));
		waitUntil(() -> list.getAdapter() instanceof SimpleTextAdapter);
		assertEquals("There is no such list.", ((java.util.Map<?, ?>) list.getAdapter().getItem(0)).get("text"));
		setServerDown(true);
		// Opening with the server down shows an error dialog; a retry after the address is
		// restored loads the first eight rows.
		BaseActivity a = open(4, 10, "");
		AlertDialog error = dialog();
		setServerDown(false);
		click(error, DialogInterface.BUTTON_POSITIVE);
		ListView again = CListFullView.getListView(find(root(a), CListFullView.class));
		waitUntil(() -> again.getAdapter().getCount() == 8);
	}

	@Test
	public void gridPagesAtTheBottomAndReloads() throws Exception {
		BaseActivity a = open(5, 11, "");
		CListGridImgTxtView v = find(root(a), CListGridImgTxtView.class);
		GridView grid = find(v, GridView.class);
		// The wait also covers the loading dialog closing, so the first load has finished before
		// paging.
		waitUntil(() -> grid.getAdapter().getCount() == 6 && !CListGridImgTxtView.getLoadingDialog(v).isShowing());
		// Selecting the last cell loads the second page, two more cells for eight.
		grid.setSelection(5);
		waitUntil(() -> grid.getAdapter().getCount() == 8);
		// After a server entry is removed, a reload resets paging to page 1 with six cells.
		server.state.find("ContentLists", "ModuleID", 11).getJSONArray("Contents").remove(7);
		grid.setSelection(0);
		a.reload();
		waitUntil(() -> grid.getAdapter().getCount() == 6 && CListGridImgTxtView.getCurrentPage(v) == 1);
	}

	@Test
	public void contentShowsAndItsMenuOpensTheOriginal() throws Exception {
		BaseActivity a = open(8, 0, "c1");
		WebView web = find(find(root(a), ContentShowView.class), WebView.class);
		waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("A small tea house."));
		RoboMenu menu = new RoboMenu(a);
		// The original item's intent carries the content's source link as its data.
		a.onPrepareOptionsMenu(menu);
		assertEquals("https://example.com/about", menu.findItem(R.id.menu_original).getIntent().getDataString());
	}

	@Test
	public void personDetailShowsOffersActionsOnRefusalAndRetriesAfterAnError() throws Exception {
		BaseActivity a = open(9, 0, "p2");
		WebView web = find(find(root(a), PersonDetailPageView.class), WebView.class);
		// Person p2 is refused at first; once a session is set, choice 1 retries and the page
		// loads.
		AlertDialog refusal = dialog();
		assertEquals("Log in", refusal.getListView().getItemAtPosition(0));
		AppConfig.loginString = "demo-session";
		shadowOf(refusal).clickOnItem(1);
		waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Our members"));
		setServerDown(true);
		a.reload();
		AlertDialog error = dialog();
		setServerDown(false);
		server.state.find("Details", "SourceID", "p2").put("Content", "<p>All members</p>");
		click(error, DialogInterface.BUTTON_POSITIVE);
		waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL().data.contains("All members"));
		// The title is cleared, and a pause and resume cycle shows it is set again from the page.
		a.updateTitle("", null);
		controller.pause().resume();
		assertEquals("Members", ((TextView) a.findViewById(R.id.titlebar_title)).getText().toString());
		setServerDown(true);
		a.reload();
		// With the server down, the error dialog's negative button finishes the page.
		click(dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(a.isFinishing());
	}
}
