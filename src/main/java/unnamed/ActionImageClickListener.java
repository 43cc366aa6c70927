/*
 * Click handler that opens the image dialog activity for a form field. It launches from the action
 * view's activity and passes the field's source id under the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3692580.ImageViewDialogActivity;
import cn.zhui.client3692580.view.ActionView;

public final class ActionImageClickListener implements View.OnClickListener {

	private ActionView actionView;
	private FormField field;

	public ActionImageClickListener(ActionView actionView, FormField field) {
		this.actionView = actionView;
		this.field = field;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(ActionView.getActivity(actionView),
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", field.sourceId);
		ActionView.getActivity(actionView).startActivity(intent);
	}

}
