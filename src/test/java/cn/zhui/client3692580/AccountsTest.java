/*
 * Robolectric tests of the account screens against the ServerTestCase test server. They check both
 * the server's Accounts list and what the app keeps: AppConfig.loginString and the login
 * preferences file (loginstr, username, password). Screens are opened directly with isExtends set.
 * Outcomes are read as toasts, finishing flags and result codes, polled with waitUntil because
 * requests complete asynchronously. demo-session is the demo account's LoginStr, as changeUserName
 * shows, so tests that set it act as that account.
 */
package cn.zhui.client3692580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.ServerTestCase;

/** Log in, register, change password and user name, manage account, user info. */
public class AccountsTest extends ServerTestCase {
	static <T extends Activity> T open(Class<T> type) {
		// isExtends true matches the extra ManageAccountActivity puts on each screen it opens, as
		// manageAccountOpensItsFourScreens checks.
		return Robolectric.buildActivity(type, new Intent().putExtra("isExtends", true)).setup().get();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void waitToast(String part) throws Exception {
		// String.valueOf turns a missing toast into the text null, so the condition stays false
		// instead of throwing until a matching toast appears.
		waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(part));
	}

	static SharedPreferences login(Activity a) {
		// Mode 0 is MODE_PRIVATE. The file named login is where these screens keep loginstr,
		// username and password.
		return a.getSharedPreferences("login", 0);
	}

	JSONObject account(String name) throws Exception {
		return server.state.find("Accounts", "UserName", name);
	}

	/** Presses a dialog button; its listener runs on the main looper. */
	static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	static String startedClass(Activity a) {
		// Consumes the next started intent, so two calls check two separate starts.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void logIn() throws Exception {
		LoginActivity a = open(LoginActivity.class);
		// A saved password is planted so the test can see a successful login blank it.
		login(a).edit().putString("password", "old").commit();
		a.findViewById(R.id.login).performClick();
		// With empty fields no toast may appear. The pause and looper drain give any request time
		// to produce one before that is checked.
		Thread.sleep(300);
		ShadowLooper.idleMainLooper();
		assertNull(ShadowToast.getTextOfLatestToast());
		type(a, R.id.username, "demo");
		type(a, R.id.password, "wrong");
		a.findViewById(R.id.login).performClick();
		waitToast("Wrong user name or password");
		assertFalse(a.isFinishing());
		type(a, R.id.password, "demo123");
		a.findViewById(R.id.login).performClick();
		// Success finishes with RESULT_OK, copies the server's LoginStr into AppConfig and the
		// preferences, stores the user name and leaves the saved password empty.
		waitUntil(a::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(account("demo").getString("LoginStr"), AppConfig.loginString);
		assertEquals(AppConfig.loginString, login(a).getString("loginstr", ""));
		assertEquals("demo", login(a).getString("username", ""));
		assertEquals("", login(a).getString("password", ""));

		LoginActivity b = open(LoginActivity.class);
		server.stop();
		type(b, R.id.username, "demo");
		type(b, R.id.password, "demo123");
		// Clears the earlier toast, so only a toast caused by the stopped server satisfies the
		// wait below.
		ShadowToast.reset();
		b.findViewById(R.id.login).performClick();
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertFalse(b.isFinishing());
	}

	@Test
	public void register() throws Exception {
		RegActivity a = open(RegActivity.class);
		type(a, R.id.txtUserName, "demo");
		type(a, R.id.txtPassword, "pw");
		a.findViewById(R.id.buttonReg).performClick();
		// demo already exists, so registering that name is refused and the screen stays open.
		waitToast("is taken");
		assertFalse(a.isFinishing());
		type(a, R.id.txtUserName, "newbie");
		type(a, R.id.txtNickName, "Newbie");
		// The nickname and source code typed here are checked later on the created account.
		type(a, R.id.txtSrcCode, "FRIEND");
		a.findViewById(R.id.buttonReg).performClick();
		waitUntil(a::isFinishing);
		JSONObject made = account("newbie");
		assertEquals("FRIEND", made.getString("SrcCode"));
		assertEquals("Newbie", made.getString("NickName"));
		assertEquals(made.getString("LoginStr"), AppConfig.loginString);
		assertEquals("newbie", login(a).getString("username", ""));
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
	}

	@Test
	public void changePassword() throws Exception {
		AppConfig.loginString = "demo-session";
		ChangePasswordActivity a = open(ChangePasswordActivity.class);
		// The saved password is seeded so the test can see it emptied after the change.
		login(a).edit().putString("password", "demo123").commit();
		type(a, R.id.changepasswordOldPassword, "bad");
		type(a, R.id.changepasswordNewPassword, "pw2");
		a.findViewById(R.id.changepasswordConfirm).performClick();
		waitToast("The old password is wrong");
		assertFalse(a.isFinishing());
		type(a, R.id.changepasswordOldPassword, "demo123");
		a.findViewById(R.id.changepasswordConfirm).performClick();
		waitUntil(a::isFinishing);
		waitToast("The password is changed");
		assertEquals("pw2", account("demo").getString("Password"));
		// The default x shows the key was written as an empty string, not removed.
		assertEquals("", login(a).getString("password", "x"));
	}

	@Test
	public void changeUserName() throws Exception {
		AppConfig.loginString = "demo-session";
		ChangeUsernameActivity a = open(ChangeUsernameActivity.class);
		type(a, R.id.changeusernameUsername, "someone");
		type(a, R.id.changeusernameNewUsername, "demo2");
		a.findViewById(R.id.changeusernamePasswordConfirm).performClick();
		// First a current name that doesn't match, then a taken new name. Each is refused with its
		// own toast.
		waitToast("The current user name is wrong");
		type(a, R.id.changeusernameUsername, "demo");
		type(a, R.id.changeusernameNewUsername, "lily");
		a.findViewById(R.id.changeusernamePasswordConfirm).performClick();
		waitToast("The user name lily is taken");
		assertFalse(a.isFinishing());
		type(a, R.id.changeusernameNewUsername, "demo2");
		a.findViewById(R.id.changeusernamePasswordConfirm).performClick();
		waitUntil(a::isFinishing);
		// The renamed account keeps the session string, and the preferences hold the new name.
		assertEquals("demo-session", account("demo2").getString("LoginStr"));
		assertEquals("demo2", login(a).getString("username", ""));
	}

	@Test
	public void manageAccountOpensItsFourScreens() {
		ManageAccountActivity a = open(ManageAccountActivity.class);
		Class<?>[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class,
				UserInfoActivity.class };
		for (int i = 0; i < screens.length; i++) {
			// Rows 0 to 3 must open these four screens in this order, each with isExtends true.
			a.accountList.performItemClick(null, i, i);
			Intent next = shadowOf(a).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			assertTrue(next.getBooleanExtra("isExtends", false));
		}
	}

	@Test
	public void userInfoLoggedOutOffersLoginRegisterAndManage() {
		for (int button : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL,
				DialogInterface.BUTTON_NEGATIVE }) {
			// Each button gets a fresh screen, because positive and neutral finish the one they
			// are pressed on.
			UserInfoActivity a = open(UserInfoActivity.class);
			a.findViewById(R.id.userinfo_account).performClick();
			AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
			press(prompt, button);
			// Negative only dismisses: nothing is started and the screen doesn't finish.
			if (button == DialogInterface.BUTTON_NEGATIVE) {
				assertFalse(prompt.isShowing() || a.isFinishing());
				assertNull(shadowOf(a).getNextStartedActivity());
				continue;
			}
			// Positive leads to LoginActivity and neutral to RegActivity. Either way the screen
			// finishes.
			assertEquals(button == DialogInterface.BUTTON_POSITIVE ? LoginActivity.class.getName()
					: RegActivity.class.getName(), startedClass(a));
			assertTrue(a.isFinishing());
		}
		UserInfoActivity a = open(UserInfoActivity.class);
		a.findViewById(R.id.userinfo_manage).performClick();
		// The manage entry asks first, and confirming opens ManageAccountActivity.
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(ManageAccountActivity.class.getName(), startedClass(a));
	}

	@Test
	public void userInfoLoggedInLogsOut() {
		AppConfig.loginString = "demo-session";
		UserInfoActivity a = open(UserInfoActivity.class);
		login(a).edit().putString("loginstr", "demo-session").putString("username", "demo").commit();
		// Push registration state in the app's default preferences file, which logging out also
		// resets.
		SharedPreferences push = a.getSharedPreferences("cn.zhui.client3692580_preferences", 0);
		push.edit().putString("TSID", "token").putBoolean("haveSend", true).commit();
		a.findViewById(R.id.userinfo_account).performClick();
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("", AppConfig.loginString);
		// Both keys read back as empty rather than the default x, so logout writes empty strings
		// instead of removing the keys.
		assertEquals("", login(a).getString("loginstr", "x") + login(a).getString("username", "x"));
		assertEquals("", push.getString("TSID", "x"));
		assertFalse(push.getBoolean("haveSend", true));
		assertEquals(1, shadowOf(a).getResultCode());
		assertTrue(a.isFinishing());
	}
}
