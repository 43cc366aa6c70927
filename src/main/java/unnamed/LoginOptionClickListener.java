/*
 * On a click, starts LoginActivity from the option list adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3692580.LoginActivity;

/** Option 3: opens the login screen. */
final class LoginOptionClickListener implements View.OnClickListener {
	private OptionListAdapter owner;

	LoginOptionClickListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(owner.activity, LoginActivity.class);
		// The extra "isExtends" is always set to true for LoginActivity to read.
		intent.putExtra("isExtends", true);
		// The login screen opens on top; nothing here finishes the adapter's activity.
		owner.activity.startActivity(intent);
	}
}
