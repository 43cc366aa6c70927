package cn.zhui.client3692580;

import android.app.Activity;
import android.os.Bundle;

import unnamed.AccountPanel;

/** Who is logged in, with log in / log out and the way to manage the account. */
public class UserInfoActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.userinfo);
		setContentView(new AccountPanel(this, this));
	}
}
