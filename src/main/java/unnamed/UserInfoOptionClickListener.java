/*
 * Starts UserInfoActivity from the option list's activity on a tap, passing "isExtends" set to
 * true, as the registration option also does.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3692580.UserInfoActivity;

/** Option 1: opens the user's details (UserInfoActivity). */
final class UserInfoOptionClickListener implements View.OnClickListener {
	private OptionListAdapter owner;

	UserInfoOptionClickListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(owner.activity, UserInfoActivity.class);
		intent.putExtra("isExtends", true);
		owner.activity.startActivity(intent);
	}
}
