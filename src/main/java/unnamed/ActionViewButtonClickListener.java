package unnamed;

import android.view.View;

import cn.zhui.client3692580.view.ActionView;

import java.util.ArrayList;

/**
 * Submits an action when one of the form's action buttons is clicked.
 */
final class ActionViewButtonClickListener implements View.OnClickListener

{
	/**
	 * The owner.
	 */
	private ActionViewBuildRunnable owner;
	private ActionItem item;
	private ArrayList fields;

	/**
	 * Instantiates a new action view button click listener.
	 * 
	 * @param owner
	 *            the action view runnable
	 * @param item
	 *            the action item
	 * @param fields
	 *            the form fields
	 */
	ActionViewButtonClickListener(
			ActionViewBuildRunnable owner,
			ActionItem item, ArrayList fields) {
		this.owner = owner;
		this.item = item;
		this.fields = fields;
	}

	@Override
	public final void onClick(View v) {
		// Submits with the field list captured when the button was built.
		ActionView.submitAction(this.owner.actionView, v.getContext(), this.item,
				this.fields);
	}
}
