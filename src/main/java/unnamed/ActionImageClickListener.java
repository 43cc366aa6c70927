package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3692580.ImageViewDialogActivity;
import cn.zhui.client3692580.view.ActionView;

/**
 * Opens the image dialog activity for the clicked image, passing only its source id under the
 * "SourceID" extra.
 */
public final class ActionImageClickListener implements View.OnClickListener {

	private ActionView actionView;
	private FormField resource;

	public ActionImageClickListener(ActionView actionView, FormField resource) {
		this.actionView = actionView;
		this.resource = resource;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(ActionView.getActivity(actionView),
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", resource.sourceId);
		ActionView.getActivity(actionView).startActivity(intent);
	}

}
