package cn.zhui.client3692580;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import unnamed.LoginLayout;

/** Log in with a user name and password; closes with RESULT_OK once logged in. */
public class LoginActivity extends Activity {
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		setContentView(new LoginLayout(this, this));
	}

	/** Shows the screen's title; the right-hand view, when given, is not used here. */
	public void initTitleBar(String title, View right) {
		setTitle(title);
	}

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}
}
