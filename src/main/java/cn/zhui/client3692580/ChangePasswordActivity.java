package cn.zhui.client3692580;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import unnamed.ChangePasswordLayout;

/** Change the password of the logged-in account. */
public class ChangePasswordActivity extends Activity {
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		setContentView(new ChangePasswordLayout(this, this));
	}

	/** Shows the screen's title; the right-hand view, when given, is not used here. */
	public void initTitleBar(String title, View right) {
		setTitle(title);
	}

	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}
}
