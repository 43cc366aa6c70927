package unnamed;

import android.view.View;

/** The first button of an order row: runs the order's first action. */
final class OrderFirstItemClickListener implements View.OnClickListener {
	private OrderListAdapter adapter;
	private OrderGroup group;

	OrderFirstItemClickListener(OrderListAdapter adapter, OrderGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(adapter.activity, group.actions.get(0), null);
	}
}
