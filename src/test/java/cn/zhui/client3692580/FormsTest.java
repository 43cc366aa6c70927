/*
 * Robolectric tests of server-defined forms launched through ActionLauncher and hosted in
 * BaseActivity. They cover fields, dependent spinners, the compose box, sending and its refusal
 * and error paths, tabs, the menu bar, attachments and state kept across recreate. Forms open the
 * way a tap opens them: the intent ActionLauncher starts is captured, a second BaseActivity is
 * built from it, and the test waits until its first ActionView reports loaded. Sends are checked
 * on the server's FormEntries list, and views are found by walking the visible tree by class and
 * text.
 */
package cn.zhui.client3692580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3692580.view.ActionView;
import cn.zhui.client3692580.view.BaseMenuBar;
import cn.zhui.client3692580.view.ModulePageView;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppConfig;
import unnamed.ComposeLayout;
import unnamed.FormFieldView;
import unnamed.InnerItem;
import unnamed.ServerTestCase;

/** ActionLauncher, BaseActivity (tabs, menu, results, state) and server forms. */
public class FormsTest extends ServerTestCase {
	/**
	 * actionId picks the form on the test server. Forms 1, 2 and 3 load in these tests, and 99
	 * gets "There is no such form." displayName becomes the title bar text.
	 */
	static ActionItem form(int actionId, String title) {
		ActionItem item = new ActionItem();
		item.type = ActionLauncher.FORM;
		item.actionId = actionId;
		item.displayName = title;
		return item;
	}

	static BaseActivity host() {
		return Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	static Intent next(Activity a) throws Exception {
		// The one-element array lets the lambda keep the intent it polled. getNextStartedActivity
		// consumes it, so one intent is never returned twice.
		Intent[] next = new Intent[1];
		waitUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Opens the form as a tap would (ActionLauncher, mode 0) and waits until it is built. */
	static ActivityController<BaseActivity> open(ActionItem item, InnerItem inner) throws Exception {
		BaseActivity host = host();
		// Drains intents queued while the host was set up, so next() returns the launcher's own
		// intent.
		while (shadowOf(host).getNextStartedActivity() != null)
			;
		ActionLauncher.launch(host, item, inner);
		ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class, next(host)).setup();
		// Empties the host's started-for-result queue, so later checks start with nothing queued.
		while (shadowOf(host).getNextStartedActivityForResult() != null)
			;
		waitUntil(() -> ActionView.isLoaded(view(c.get(), 0)));
		return c;
	}

	static <T extends View> List<T> find(View root, Class<T> type, List<T> found) {
		// Depth-first and in layout order. An invisible view and its whole subtree are skipped, so
		// hidden fields and inactive tabs are never returned.
		if (type.isInstance(root) && root.getVisibility() == View.VISIBLE)
			found.add(type.cast(root));
		if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				find(((ViewGroup) root).getChildAt(i), type, found);
		return found;
	}

	static <T extends View> List<T> all(Activity a, Class<T> type) {
		return find(a.getWindow().getDecorView(), type, new ArrayList<T>());
	}

	static ActionView view(BaseActivity a, int i) {
		List<ActionView> views = all(a, ActionView.class);
		// Returns null when fewer views exist, which the waitUntil conditions treat as not ready
		// yet.
		return views.size() > i ? views.get(i) : null;
	}

	static View field(BaseActivity a, int i) {
		// Index i is the i-th entry of the first ActionView's field list. The test reads 0 as the
		// name box, 1 as the province spinner and 2 as the city spinner.
		return ((FormFieldView) ActionView.getFieldViews(view(a, 0)).get(i)).view;
	}

	static <T extends TextView> T labelled(Activity a, Class<T> type, String text) {
		// The first visible view whose text matches exactly. Throwing makes a missing label fail
		// at the lookup itself.
		for (T v : all(a, type))
			if (v.getText().toString().equals(text))
				return v;
		throw new AssertionError("no " + text);
	}

	static String title(Activity a) {
		return ((TextView) a.findViewById(R.id.titlebar_title)).getText().toString();
	}

	JSONObject lastEntry(int size) throws Exception {
		// Waits for exactly size entries, then returns the newest one.
		waitUntil(() -> server.state.list("FormEntries").length() == size);
		return server.state.list("FormEntries").getJSONObject(size - 1);
	}

	static AlertDialog dialogWithItems(AlertDialog old) throws Exception {
		// Accepts only a dialog other than old that has an item list. With null, any such dialog
		// passes.
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != old
				&& ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void formFieldsAndSubmit() throws Exception {
		BaseActivity a = open(form(1, "Feedback"), null).get();
		assertEquals("Feedback", title(a));
		((EditText) field(a, 0)).setText("Ann");
		Spinner province = (Spinner) field(a, 1), city = (Spinner) field(a, 2);
		// The city spinner first fills for province 0. Selecting province 1 reloads it, with
		// Hangzhou first.
		waitUntil(() -> city.getAdapter().getCount() == 2);
		province.setSelection(1);
		waitUntil(() -> "Hangzhou".equals(city.getAdapter().getItem(0)));
		city.setSelection(1);
		// Clicks toggle, so Shop, clicked twice, ends unchecked. The stored values below hold only
		// the boxes left checked, each followed by a comma.
		labelled(a, CheckBox.class, "Shop").performClick();
		labelled(a, CheckBox.class, "Delivery").performClick();
		labelled(a, CheckBox.class, "App").performClick();
		labelled(a, CheckBox.class, "Shop").performClick();
		labelled(a, CheckBox.class, "Phone").performClick();

		ComposeLayout compose = all(a, ComposeLayout.class).get(0);
		// A run of 150 x characters is cut to 140, and at the limit the counter turns red. With
		// Hello it reads 5 and is no longer red.
		compose.input.setText(new String(new char[150]).replace('\0', 'x'));
		assertEquals(140, compose.input.length());
		assertEquals(Color.RED, compose.counter.getCurrentTextColor());
		compose.input.setText("Hello");
		assertTrue(compose.counter.getText().toString().startsWith("5"));
		assertTrue(compose.counter.getCurrentTextColor() != Color.RED);

		labelled(a, Button.class, "Send").performClick();
		JSONObject values = lastEntry(1).getJSONObject("Values");
		assertEquals("Ann", values.get("Name"));
		assertEquals("ZJ", values.get("Province"));
		assertEquals("NB", values.get("City"));
		assertEquals("11,2,", values.get("Topics"));
		assertEquals("p,", values.get("Reply"));
		assertEquals("Hello", values.get("Message"));
		// After a successful send the inputs disappear and the result page shows the entered name.
		waitUntil(() -> all(a, EditText.class).isEmpty());
		assertEquals("Thank you, it is sent.", ShadowToast.getTextOfLatestToast());
		assertTrue(all(a, TextView.class).stream().anyMatch(t -> t.getText().toString().contains("Your name: Ann")));
	}

	@Test
	public void refusedSubmitOffersFollowUps() throws Exception {
		BaseActivity a = open(form(2, "Survey"), null).get();
		// Without a session set, form 2 refuses the send and offers three follow-ups.
		labelled(a, Button.class, "Send").performClick();
		AlertDialog refused = dialogWithItems(null);
		assertEquals("[Log in, Retry, Exit]", java.util.Arrays.toString(shadowOf(refused).getItems()));
		shadowOf(refused).clickOnItem(0);
		assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
		// The first retry still has no session, so a second refusal dialog comes. Only the retry
		// after the session is set stores an entry, for user 1.
		shadowOf(refused).clickOnItem(1);
		AlertDialog again = dialogWithItems(refused);
		AppConfig.loginString = "demo-session";
		shadowOf(again).clickOnItem(1);
		assertEquals(1, lastEntry(1).getInt("UserID"));

		BaseActivity b = open(form(1, "Feedback"), null).get();
		// Sent with nothing filled in, form 1 offers only Exit, and Exit finishes the screen.
		labelled(b, Button.class, "Send").performClick();
		AlertDialog required = dialogWithItems(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("[Exit]", java.util.Arrays.toString(shadowOf(required).getItems()));
		shadowOf(required).clickOnItem(0);
		assertTrue(b.isFinishing());
	}

	@Test
	public void exceptionOffersRetryAndExit() throws Exception {
		AppConfig.loginString = "demo-session";
		// Both screens load from the working server before the URL is pointed at a port expected
		// to refuse connections.
		BaseActivity a = open(form(2, "Survey"), null).get(), b = open(form(2, "Survey"), null).get();
		String url = AppConfig.serverUrl;
		AppConfig.serverUrl = "http://127.0.0.1:1";
		labelled(a, Button.class, "Send").performClick();
		AlertDialog error = errorDialog(null);
		// Restoring the URL before Retry lets the retried send reach the server, which shows as
		// one stored entry.
		AppConfig.serverUrl = url;
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		lastEntry(1);
		AppConfig.serverUrl = "http://127.0.0.1:1";
		labelled(b, Button.class, "Send").performClick();
		// Negative on the second error dialog exits that screen.
		errorDialog(error).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitUntil(b::isFinishing);
	}

	static AlertDialog errorDialog(AlertDialog old) throws Exception {
		// Waits for a newer dialog whose positive button has text, then requires that text to be
		// Retry.
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != old
				&& ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE) != null
				&& ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).length() > 0);
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Retry", error.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		return error;
	}

	@Test
	public void launcherModesAndLoadErrors() throws Exception {
		BaseActivity host = host();
		// Mode 1 starts the form for a result, with request code 60234.
		ActionLauncher.launchWithMode(host, form(1, "Feedback"), "1", null, null);
		waitUntil(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
		assertEquals(60234, shadowOf(host).getNextStartedActivityForResult().requestCode);

		ActionLauncher.launch(host, form(99, "None"), null);
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "There is no such form.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		// With the server unreachable, the launcher shows the request error string.
		AppConfig.serverUrl = "http://127.0.0.1:1";
		ActionLauncher.launch(host, form(1, "Feedback"), null);
		waitUntil(() -> host.getString(R.string.action_request_error)
				.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));

		ActionItem done = new ActionItem();
		done.type = 200003;
		// Type 200003 with buyok matches the intent WeShopPayResultHandler builds after a
		// successful payment. The host shows the order-done alert and one WeShopMyOrderView.
		BaseActivity d = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", done)
				.putExtra("buyok", true)).setup().get();
		assertTrue(ShadowAlertDialog.getShownDialogs().stream().anyMatch(g -> g instanceof AlertDialog
				&& d.getString(R.string.order_done).equals(String.valueOf(shadowOf((AlertDialog) g).getMessage()))));
		assertEquals(1, all(d, cn.zhui.client3692580.view.WeShopMyOrderView.class).size());

		ActionItem web = new ActionItem();
		web.type = ActionLauncher.WEB_PAGE;
		web.url = "/page/about";
		ActionLauncher.launch(host, web, null);
		assertEquals("http://127.0.0.1:1/page/about", next(host).getStringExtra("url"));
	}

	@Test
	public void tabsRowsAndMenu() throws Exception {
		// Three tabs: two real forms and form 99, which the server lacks.
		ActionGroup group = new ActionGroup();
		group.items.add(form(1, "Feedback"));
		group.items.add(form(3, "Services"));
		group.items.add(form(99, "None"));
		BaseActivity a = open(form(1, "Feedback"), new InnerItem(true, group, null)).get();
		TextView tab = labelled(a, TextView.class, "Services");
		// The indicator's left margin moves by screenWidth / 3 per tab, using integer division.
		// For a 480-pixel screen it is 0, 160 and 320.
		View indicator = ((ViewGroup) tab.getParent().getParent().getParent()).getChildAt(1);
		tab.performClick();
		waitUntil(() -> view(a, 0) != null && "Services".equals(ActionView.getFormShowList(view(a, 0)).title)
				&& ActionView.isLoaded(view(a, 0)));
		waitUntil(() -> ((LinearLayout.LayoutParams) indicator.getLayoutParams()).leftMargin == a.screenWidth / 3);
		assertEquals("Services", title(a));
		View row = all(a, unnamed.ActionItemLayout.class).get(0);
		((unnamed.ActionItemLayout) row).icon.performClick();
		assertEquals("i1", next(a).getStringExtra("SourceID"));
		labelled(a, Button.class, "Write to us").performClick();
		assertNotNull(next(a).getSerializableExtra("ApiFormShowList"));
		labelled(a, TextView.class, "None").performClick();
		// The missing form shows its alert, yet the indicator still moves to the third slot.
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "There is no such form."
				.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))
				&& ((LinearLayout.LayoutParams) indicator.getLayoutParams()).leftMargin == 2 * (a.screenWidth / 3));
		((View) labelled(a, TextView.class, "Feedback").getParent()).performClick();
		waitUntil(() -> ((LinearLayout.LayoutParams) indicator.getLayoutParams()).leftMargin == 0);
		// Only the current tab's ActionView is visible after switching back.
		assertEquals(1, all(a, ActionView.class).size());

		BaseMenuBar bar = all(a, BaseMenuBar.class).get(0);
		GridView grid = (GridView) bar.getChildAt(1);
		// The first child toggles the menu. idle runs a second of main-looper time so the toggle
		// completes.
		bar.getChildAt(0).performClick();
		idle();
		assertTrue(BaseMenuBar.isOpened(bar));
		assertEquals(View.VISIBLE, grid.getVisibility());
		waitUntil(() -> grid.getAdapter().getCount() == 6);
		// Entry 4 opens a form, and the menu closes after it.
		grid.getAdapter().getView(4, null, grid).performClick();
		assertNotNull(next(a).getSerializableExtra("ApiFormShowList"));
		idle();
		assertEquals(View.GONE, grid.getVisibility());
		assertTrue(!BaseMenuBar.isOpened(bar));
		bar.getChildAt(0).performClick();
		idle();
		// Entry 0 opens main and entry 1 a screen marked isExtends. Entry 5 has a built-in
		// background, while entry 4's icon is loaded.
		grid.getAdapter().getView(0, null, grid).performClick();
		assertEquals(main.class.getName(), next(a).getComponent().getClassName());
		bar.getChildAt(0).performClick();
		idle();
		grid.getAdapter().getView(1, null, grid).performClick();
		assertTrue(next(a).getBooleanExtra("isExtends", false));
		ImageView builtIn = grid.getAdapter().getView(5, null, grid).findViewById(R.id.imm_item_ImageView);
		ImageView loaded = grid.getAdapter().getView(4, null, grid).findViewById(R.id.imm_item_ImageView);
		assertNotNull(builtIn.getBackground());
		waitUntil(() -> loaded.getDrawable() != null);
		grid.getAdapter().getView(5, null, grid).performClick();
		// Entry 5's target is built as its own BaseActivity. The fourth item of that screen's menu
		// grid replaces the page data shown.
		BaseActivity events = Robolectric.buildActivity(BaseActivity.class, next(a)).setup().get();
		ModulePageView page = all(events, ModulePageView.class).get(0);
		Object shown = ModulePageView.getPageData(page);
		GridView switcher = (GridView) all(events, BaseMenuBar.class).get(0).getChildAt(1);
		switcher.getAdapter().getView(3, null, switcher).performClick();
		waitUntil(() -> ModulePageView.getPageData(page) != shown);
	}

	static void idle() {
		// Advances the main looper clock by one second, running posted and delayed tasks due in
		// that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void attachmentsAndSavedState() throws Exception {
		// Mounted external storage lets the camera and file-picker paths run.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		BaseActivity a = open(form(1, "Feedback"), null).get();
		((EditText) field(a, 0)).setText("Bob");
		labelled(a, Button.class, a.getString(R.string.form_take_photo)).performClick();
		Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
		// The test writes the file where the screen looks for the camera photo, then delivers
		// RESULT_OK with no data intent.
		File photo = new File(Environment.getExternalStorageDirectory(), "Android/data/" + a.getPackageName()
				+ "/files/camera.jpg");
		photo.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(photo);
		// A 4x4 PNG is enough to decode into a preview.
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
		View removePhoto = ActionView.getPhotoHolder(view(a, 0)).removeButton;
		assertEquals(View.VISIBLE, removePhoto.getVisibility());
		assertNotNull(ActionView.getPhotoHolder(view(a, 0)).imageView.getDrawable());
		removePhoto.performClick();
		// Removing hides the button, and the later send carries no PhotoSize.
		assertEquals(View.GONE, removePhoto.getVisibility());

		labelled(a, Button.class, a.getString(R.string.form_pick_file)).performClick();
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		File docs = new File(Environment.getExternalStorageDirectory(), "docs");
		docs.mkdirs();
		out = new FileOutputStream(new File(docs, "note.txt"));
		out.write("hello".getBytes());
		out.close();
		// The picker intent runs in a real FileListActivity. docs/ is a folder row and note.txt a
		// file, and picking the file finishes with its result.
		FileListActivity files = Robolectric.buildActivity(FileListActivity.class, pick).setup().get();
		clickRow(files.getListView(), "docs/");
		clickRow(files.getListView(), "note.txt");
		assertTrue(files.isFinishing());
		shadowOf(a).receiveResult(pick, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
		labelled(a, Button.class, a.getString(R.string.form_remove)).performClick();
		labelled(a, Button.class, a.getString(R.string.form_pick_file)).performClick();
		// Picking again after removal, with the same result intent, shows note.txt again.
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(files).getResultIntent());
		labelled(a, TextView.class, "note.txt");
		all(a, ImageView.class).stream().filter(View::hasOnClickListeners).findFirst().get().performClick();
		assertEquals("i1", next(a).getStringExtra("SourceID"));
		labelled(a, Button.class, "Send").performClick();
		JSONObject values = lastEntry(1).getJSONObject("Values");
		assertEquals("note.txt", values.get("File"));
		// The file name and its size, 5 bytes for hello, are sent.
		assertEquals(5, values.getInt("FileSize"));
		assertTrue(!values.has("PhotoSize"));

		ActivityController<BaseActivity> c = open(form(1, "Feedback"), null);
		Spinner town = (Spinner) field(c.get(), 2);
		((EditText) field(c.get(), 0)).setText("Cy");
		waitUntil(() -> town.getCount() == 2);
		((Spinner) field(c.get(), 1)).setSelection(1);
		waitUntil(() -> "Hangzhou".equals(town.getItemAtPosition(0)));
		town.setSelection(1);
		// As on a device, the restored Province calls its listener once, on layout (Robolectric's own
		// setSelection calls it at once as well).
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
		try {
			c.recreate();
			BaseActivity b = c.get();
			waitUntil(() -> view(b, 0) != null && ActionView.isLoaded(view(b, 0))
					&& ((Spinner) field(b, 2)).getCount() == 2);
			assertEquals("Cy", ((EditText) field(b, 0)).getText().toString());
			assertEquals(1, ((Spinner) field(b, 1)).getSelectedItemPosition());
			// The dependent city choice is restored too, not reset by the province reload.
			assertEquals("Ningbo", ((Spinner) field(b, 2)).getSelectedItem());
		} finally {
			// Cleared even on failure, so other tests keep Robolectric's default spinner
			// behaviour.
			System.clearProperty("robolectric.useRealSpinnerSelection");
		}
	}

	@Test
	public void tabsKeepResultsAndStateApart() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActionGroup group = new ActionGroup();
		group.items.add(form(1, "Feedback"));
		// Both tabs show form 1, so their fields are identical and only per-tab state tells them
		// apart.
		group.items.add(form(1, "Again"));
		ActivityController<BaseActivity> c = open(form(1, "Feedback"), new InnerItem(true, group, null));
		BaseActivity a = c.get();
		ActionView first = view(a, 0);
		((EditText) field(a, 0)).setText("Ann");
		labelled(a, TextView.class, "Again").performClick();
		waitUntil(() -> view(a, 0) != first && view(a, 0) != null && ActionView.isLoaded(view(a, 0)));
		((EditText) field(a, 0)).setText("Bob");
		// Photo and file results arrive while the second tab is shown and must land only on it.
		labelled(a, Button.class, a.getString(R.string.form_take_photo)).performClick();
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		labelled(a, Button.class, a.getString(R.string.form_pick_file)).performClick();
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("file:///sdcard/note.txt")));
		assertEquals(View.VISIBLE, ActionView.getPhotoHolder(view(a, 0)).removeButton.getVisibility());
		// The first tab's ActionView shows neither a photo nor an attachment.
		assertEquals(View.GONE, ActionView.getPhotoHolder(first).removeButton.getVisibility());
		assertEquals(View.GONE, ActionView.getAttachmentPreview(first).getVisibility());
		c.recreate();
		waitUntil(() -> view(c.get(), 0) != null && ActionView.isLoaded(view(c.get(), 0)));
		// The visible form after recreate holds Ann, not Bob.
		assertEquals("Ann", ((EditText) field(c.get(), 0)).getText().toString());
	}

	static void clickRow(ListView list, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (text.equals(list.getAdapter().getItem(i))) {
				list.performItemClick(null, i, i);
				return;
			}
		throw new AssertionError("no row " + text);
	}
}
