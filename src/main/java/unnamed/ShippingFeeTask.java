/*
 * Runs on the thread that ReceiverResultListener starts when another receiver is chosen. It asks
 * WsOrderCartYunfeiCalculator for fees with the cart id, the address's city id and the receiver
 * id. It then posts the parsed response to the cart view's handler as a ShippingFeeResultRunnable.
 */
package unnamed;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.view.WeShopOrderCartView;

final class ShippingFeeTask implements Runnable {

    final ReceiverResultListener listener;
    private ReceiverAddress receiver;

    ShippingFeeTask(ReceiverResultListener listener, ReceiverAddress receiver) {
        this.listener = listener;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopOrderCartView.getActivity(this.listener.cartView);
            String cartId = WeShopOrderCartView.getCartId(this.listener.cartView);
            int cityId = this.receiver.cityId;
            // The receiver id is read from the view, which ReceiverResultListener sets before
            // starting this thread, while the city id comes from the passed address.
            long receiverId = WeShopOrderCartView.getReceiverId(this.listener.cartView);

            StringBuilder url = new StringBuilder();
            url.append(AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator");
            url.append('.');
            url.append(AppConfig.pageExtension);
            url.append("?");
            url.append("&cartId=" + cartId);
            url.append("&cityId=" + cityId);
            url.append("&receiverId=" + receiverId);
            url.append(AppConfig.getCommonParams(activity));

            ShippingFeeResponse response = new ShippingFeeResponse(
                    HttpClient.request(activity, url.toString(), 0, true, false));
            WeShopOrderCartView.getHandler(listener.cartView).
                    post(new ShippingFeeResultRunnable(this, response));
        } catch (Exception exception) {
            // Shipping rows and the total keep their previous values, and the user is told.
            exception.printStackTrace();
            WeShopOrderCartView.postNetworkError(listener.cartView);
        }
    }

}
