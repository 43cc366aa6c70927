package unnamed;

import android.net.Uri;
import android.view.View;

import cn.zhui.client3692580.view.ActionView;

/**
 * Click handler that drops the ActionView's chosen attachment, shows the picker again and hides
 * the preview, so the user can pick again.
 */
public final class ActionViewClearImageListener implements View.OnClickListener {
	private ActionView actionView;

	public ActionViewClearImageListener(ActionView actionView) {
		this.actionView = actionView;
	}

	@Override
	public final void onClick(View view) {
		ActionView.setAttachmentUri(this.actionView, (Uri) null);
		ActionView.getAttachmentPicker(this.actionView).setVisibility(View.VISIBLE);
		ActionView.getAttachmentPreview(this.actionView).setVisibility(View.GONE);
	}
}
