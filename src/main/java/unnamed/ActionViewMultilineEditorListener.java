package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client3692580.view.ActionView;

/**
 * Editor action listener for multiline input that always returns false and consumes no editor
 * action.
 */
public final class ActionViewMultilineEditorListener implements
		TextView.OnEditorActionListener {
	public ActionViewMultilineEditorListener(ActionView actionView) {
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		return false;
	}
}
