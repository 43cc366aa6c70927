package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.UserInfoActivity;

/**
 * The user info panel: the saved user name, the account button (log out when logged in, log in or
 * register otherwise) and the button that leads to Manage account.
 */
public final class AccountPanel extends RelativeLayout {
	final UserInfoActivity activity;

	public AccountPanel(UserInfoActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.userinfo_panel, this);
		boolean loggedIn = !AppConfig.loginString.equals("");
		((TextView) findViewById(R.id.userinfo_name)).setText(loggedIn
				? activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "") : "");
		TextView accountButton = (TextView) findViewById(R.id.userinfo_account);
		accountButton.setText(loggedIn ? R.string.logout : R.string.userlogin);
		accountButton.setOnClickListener(new AccountDialogClickListener(this, activity, AppConfig.loginString));
		findViewById(R.id.userinfo_manage).setOnClickListener(new AccountPanelClickListener(this));
	}
}
