/*
 * Shows the message of the exception that OrderListLoader caught, through the order view's
 * showError. The loader posts it on the view's handler after clearing the loading flag.
 */
package unnamed;

import cn.zhui.client3692580.view.WeShopMyOrderView;

final class OrderListErrorRunnable implements Runnable {

    private OrderListLoader loader;
    private Exception exception;

    OrderListErrorRunnable(OrderListLoader loader, Exception exception) {
        this.loader = loader;
        this.exception = exception;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.showError(
                loader.view,
                WeShopMyOrderView.getActivity(loader.view),
                exception.getMessage()
        );
    }
}
