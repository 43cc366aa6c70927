package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3692580.FileListActivity;
import cn.zhui.client3692580.view.ActionView;

/**
 * Click handler that opens FileListActivity with isExtends set to true and waits for its result on
 * the ActionView's activity under request code 3.
 */
public final class ActionViewFileChooserListener implements View.OnClickListener {
	private ActionView actionView;

	public ActionViewFileChooserListener(ActionView actionView) {
		this.actionView = actionView;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(view.getContext(), FileListActivity.class);
		intent.putExtra("isExtends", true);
		ActionView.getActivity(this.actionView).startActivityForResult(intent, 3);
	}
}
