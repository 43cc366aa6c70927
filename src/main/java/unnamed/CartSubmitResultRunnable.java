/*
 * Shows the message of a failed submit response through the cart view's showError. CartSubmitTask
 * posts it on the view's handler when the server reports no success, and it reaches the view
 * through task.prep.listener.
 */
package unnamed;

import cn.zhui.client3692580.view.WeShopOrderCartView;

final class CartSubmitResultRunnable implements Runnable {

    private CartSubmitTask task;
    private CartSubmitResponse response;

    CartSubmitResultRunnable(CartSubmitTask task, CartSubmitResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        WeShopOrderCartView.showError(
                task.prep.listener.cartView,
                WeShopOrderCartView.getActivity(task.prep.listener.cartView),
                response.result.message
        );
    }

}
