package unnamed;

import cn.zhui.client3692580.view.WeShopMyOrderView;

// Shows the server's message when the order list request was not successful
final class OrderListFailureRunnable implements Runnable {

    private OrderListLoader loader;

    OrderListFailureRunnable(OrderListLoader loader) {
        this.loader = loader;
    }

    /**
     * Reads the stored order result, so it must still be the rejected one when this runs on the
     * handler.
     */
    @Override
    public final void run() {
        WeShopMyOrderView.showError(
                loader.view,
                WeShopMyOrderView.getActivity(loader.view),
                WeShopMyOrderView.getOrderResult(loader.view).result.message);
    }

}
