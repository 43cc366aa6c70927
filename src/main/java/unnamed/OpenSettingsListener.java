/*
 * Click listener made by OptionListAdapter that opens LocalSettingsActivity from the adapter's
 * activity, with no extras and no result expected.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3692580.LocalSettingsActivity;

final class OpenSettingsListener implements View.OnClickListener {
	private OptionListAdapter owner;

	OpenSettingsListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		Intent settingsIntent = new Intent(owner.activity, LocalSettingsActivity.class);
		owner.activity.startActivity(settingsIntent);
	}
}
