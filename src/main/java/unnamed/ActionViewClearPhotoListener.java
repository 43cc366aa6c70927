package unnamed;

import android.net.Uri;
import android.view.View;

import cn.zhui.client3692580.view.ActionView;

/**
 * Click handler that clears the ActionView's photo: it drops the photo URI, empties the holder's
 * image and hides the holder's remove button.
 */
public final class ActionViewClearPhotoListener implements View.OnClickListener {
	public ActionViewClearPhotoListener(ActionView actionView) {
		this.actionView = actionView;
	}

	@Override
	public final void onClick(View view) {
		ActionView.setPhotoUri(this.actionView, (Uri) null);
		ActionView.getPhotoHolder(this.actionView).imageView.setImageBitmap(null);
		ActionView.getPhotoHolder(this.actionView).removeButton.setVisibility(View.GONE);
	}

	private ActionView actionView;
}
