package unnamed;

import android.view.View;

/** A tap on an order row shows that order. */
final class OrderGroupClickListener implements View.OnClickListener {
	private OrderListAdapter adapter;
	private OrderGroup group;

	OrderGroupClickListener(OrderListAdapter adapter, OrderGroup group) {
		this.adapter = adapter;
		this.group = group;
	}

	@Override
	public final void onClick(View v) {
		new OrderViewHolder(adapter.view).showOrder(group);
	}
}
