/*
 * Click on the list's final "more" row: opens OptionListActivity with isExtends set to true and
 * HideAccount copied from the main activity's config.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3692580.OptionListActivity;
import cn.zhui.client3692580.main;

final class OptionListClickListener implements View.OnClickListener {
	private MainListAdapter owner;

	OptionListClickListener(MainListAdapter owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		Intent intent=new Intent(this.owner.activity,OptionListActivity.class);
		intent.putExtra("isExtends",true);
		intent.putExtra("HideAccount",main.getConfig(this.owner.activity).hideAccount);
		this.owner.activity.startActivity(intent);
	}
}
