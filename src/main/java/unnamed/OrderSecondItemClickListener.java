/*
 * Asks before running an order group's second action. The dialog's title and message use that
 * action's display name. OK goes to ConfirmOrderItemListener, and cancel goes to
 * DismissOrderDialogListener on the adapter's view.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3692580.R;

/** The second button of an order row: asks first, then ConfirmOrderItemListener runs the action. */
final class OrderSecondItemClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	final OrderGroup group;

	OrderSecondItemClickListener(OrderListAdapter adapter, OrderGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	@Override
	public final void onClick(View v) {
		// This reads actions.get(1), so it needs a group with at least two actions.
		new AlertDialog.Builder(adapter.activity).setTitle(group.actions.get(1).displayName)
				.setMessage(adapter.activity.getString(R.string.order_action_confirm, group.actions.get(1).displayName))
				.setPositiveButton(R.string.btn_ok, new ConfirmOrderItemListener(this))
				.setNegativeButton(R.string.common_cancel, new DismissOrderDialogListener(adapter.view)).show();
	}
}
