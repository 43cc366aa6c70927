/*
 * Opens ManageAccountActivity from the option list's activity when the account option is tapped.
 * It passes the boolean extra "isExtends" as true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3692580.ManageAccountActivity;

/** Option 2: the account entry, opens ManageAccountActivity. */
final class ManageAccountOptionClickListener implements View.OnClickListener {
	private OptionListAdapter owner;

	ManageAccountOptionClickListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(owner.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		owner.activity.startActivity(intent);
	}
}
