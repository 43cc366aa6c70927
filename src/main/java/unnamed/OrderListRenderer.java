/*
 * Appends the latest result's order groups to the view's accumulated list and shows them. Page 1
 * gets a new OrderListAdapter set on the list view, while later pages reuse the existing adapter.
 * The loading view is hidden and the loading flag cleared even when the page is empty.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListRenderer implements Runnable {

    private WeShopMyOrderView view;

    public OrderListRenderer(WeShopMyOrderView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.getLoadingView(this.view).setVisibility(View.GONE);
        if (WeShopMyOrderView.getOrderResult(this.view).groups.size()
                > 0) {
            for (OrderGroup group : (ArrayList<OrderGroup>) WeShopMyOrderView.getOrderResult(this.view).groups) {
                WeShopMyOrderView.getOrderGroups(this.view).add(group);
            }
            // Later pages only refresh the existing adapter
            if (WeShopMyOrderView.getPage(this.view) > 1) {
                // For example, page 1 with 20 groups creates the adapter. Page 2 with 20 more
                // leaves 40 in the shared list, which is reassigned to the adapter before
                // notifyDataSetChanged.
                WeShopMyOrderView.getAdapter(this.view).items =
                        WeShopMyOrderView.getOrderGroups(this.view);
                WeShopMyOrderView.getAdapter(this.view).notifyDataSetChanged();
            } else {
                WeShopMyOrderView.setAdapter(
                        this.view,
                        new OrderListAdapter(
                                this.view,
                                WeShopMyOrderView.getActivity(this.view),
                                WeShopMyOrderView.getScrollTracker(this.view),
                                WeShopMyOrderView.getOrderGroups(this.view)
                        )
                );
                WeShopMyOrderView.getListView(this.view).setAdapter(
                        WeShopMyOrderView.getAdapter(this.view));
            }
        }
        WeShopMyOrderView.setLoading(this.view, false);
    }
}
