package unnamed;

import android.view.View;

import cn.zhui.client3692580.OptionListActivity;

/** Option 5: checks the server for a newer version, with the progress dialog up meanwhile. */
final class UpdateOptionClickListener implements View.OnClickListener {
	final OptionListAdapter owner;

	UpdateOptionClickListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		OptionListActivity.getProgressDialog(owner.activity).show();
		new Thread(new UpdateCheckTask(this)).start();
	}
}
