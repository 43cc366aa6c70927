package cn.zhui.client3692580;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import unnamed.ChangeUsernameLayout;

/** Change the user name of the logged-in account. */
public class ChangeUsernameActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ChangeUsernameLayout(this, this));
	}

	/** Shows the screen's title; the right-hand view, when given, is not used here. */
	public void initTitleBar(String title, View right) {
		setTitle(title);
	}
}
