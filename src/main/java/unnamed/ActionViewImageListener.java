package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3692580.ImageViewDialogActivity;
import cn.zhui.client3692580.view.ActionView;

/**
 * Click handler that opens ImageViewDialogActivity for a form field and passes the field's source
 * id as SourceID; the activity is started without waiting for a result.
 */
public final class ActionViewImageListener implements View.OnClickListener {
	private ActionView actionView;
	private FormField item;

	public ActionViewImageListener(ActionView actionView,
			FormField item) {
		this.actionView = actionView;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(ActionView.getActivity(this.actionView),
				ImageViewDialogActivity.class);
		// this.item is the field whose image is opened.
		intent.putExtra("SourceID", this.item.sourceId);
		ActionView.getActivity(this.actionView).startActivity(intent);
	}
}
