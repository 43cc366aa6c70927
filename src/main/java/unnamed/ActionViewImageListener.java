package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3692580.ImageViewDialogActivity;
import cn.zhui.client3692580.view.ActionView;

/**
 * Opens the full image for an image field.
 */
public final class ActionViewImageListener implements View.OnClickListener {
	private ActionView actionView;
	private FormField item;

	public ActionViewImageListener(ActionView paramActionView,
			FormField item) {
		this.actionView = paramActionView;
		this.item = item;
	}

	@Override
	public final void onClick(View item) {
		Intent localIntent = new Intent(ActionView.getActivity(this.actionView),
				ImageViewDialogActivity.class);
		// this.item is the field. The click parameter of the same name is the clicked view.
		localIntent.putExtra("SourceID", this.item.sourceId);
		ActionView.getActivity(this.actionView).startActivity(localIntent);
	}
}
