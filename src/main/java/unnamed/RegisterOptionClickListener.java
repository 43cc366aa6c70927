/*
 * Opens RegActivity from the option list's activity when the option is tapped, passing the extra
 * "isExtends" set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3692580.RegActivity;

/** Option 6: opens the registration screen. */
final class RegisterOptionClickListener implements View.OnClickListener {
	private OptionListAdapter owner;

	RegisterOptionClickListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(owner.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		owner.activity.startActivity(intent);
	}
}
