/*
 * Loads one page of order groups for the activity's action parameter, 20 groups per page at the
 * view's current page, and stores the result on the view. On success it calls showOrders. A server
 * failure posts OrderListFailureRunnable, and an exception clears loading and posts
 * OrderListErrorRunnable.
 */
package unnamed;

import cn.zhui.client3692580.view.WeShopMyOrderView;

public final class OrderListLoader implements Runnable {

    final WeShopMyOrderView view;

    public OrderListLoader(WeShopMyOrderView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // The loading flag is raised first; OrderListRenderer clears it after showing a page.
        WeShopMyOrderView.setLoading(view, true);
        try {
            WeShopMyOrderView.setOrderResult(
                    view,
                    Logger.loadOrderGroups(
                            WeShopMyOrderView.getActivity(this.view),
                            WeShopMyOrderView.getActivity(this.view).actionItem.actionParam,
                            20,
                            WeShopMyOrderView.getPage(this.view)
                    )
            );
            if (!WeShopMyOrderView.getOrderResult(this.view).result.success)
                WeShopMyOrderView.getHandler(this.view).post(new OrderListFailureRunnable(this));
            else WeShopMyOrderView.showOrders(this.view);
        } catch (Exception e) {
            e.printStackTrace();
            WeShopMyOrderView.setLoading(this.view, false);
            WeShopMyOrderView.getHandler(this.view).post(new OrderListErrorRunnable(this, e));
        }
    }
}
