package cn.zhui.client3692580;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/** The account entries: change user name, change password, log in again, user info. */
public class ManageAccountActivity extends Activity {
	public ListView accountList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ManageAccountLayout(this, this));
	}

	/** Shows the screen's title; the right-hand view, when given, is not used here. */
	public void initTitleBar(String title, View right) {
		setTitle(title);
	}
}
