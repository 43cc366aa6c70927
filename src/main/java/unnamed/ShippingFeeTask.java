package unnamed;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.view.WeShopOrderCartView;

/**
 * Requests shipping fees for the cart to the receiver's city. The response is handed to the view's
 * handler.
 */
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
            // ReceiverResultListener sets this receiver id just before starting the task.
            long receiverId = WeShopOrderCartView.getReceiverId(this.listener.cartView);

            StringBuilder sb = new StringBuilder();
            sb.append(AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator");
            sb.append('.');
            sb.append(AppConfig.pageExtension);
            sb.append("?");
            sb.append("&cartId=" + cartId);
            sb.append("&cityId=" + cityId);
            sb.append("&receiverId=" + receiverId);
            sb.append(AppConfig.getCommonParams(activity));

            ShippingFeeResponse response = new ShippingFeeResponse(
                    HttpClient.request(activity, sb.toString(), 0, true, false));
            WeShopOrderCartView.getHandler(listener.cartView).
                    post(new ShippingFeeResultRunnable(this, response));
        } catch (Exception exception) {
            // Shipping rows and the total keep their previous values, and the user is told.
            exception.printStackTrace();
            WeShopOrderCartView.postNetworkError(listener.cartView);
        }
    }

}
