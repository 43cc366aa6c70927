/*
 * Submits the cart order. It first passes non-empty seller comments and usable selected coupons to
 * the view as extra parameters, then builds the WsOrderCartSubmit URL from the cart ids, receiver
 * and order identity and sends one request. On success it sets result 10009 and opens either the
 * pay screen or a type 200003 BaseActivity, both with request code 60234. A server failure is
 * posted as a CartSubmitResultRunnable, and an exception closes the dialog and posts a network
 * error.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.WeShopPayActivity;
import cn.zhui.client3692580.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class CartSubmitTask implements Runnable {

    final CartSubmitPrepRunnable prep;

    CartSubmitTask(CartSubmitPrepRunnable prep) {
        this.prep = prep;
    }

    @Override
    public final void run() {
        try {
            int i = 0;
            // Comments with empty text are skipped. For example, shopId 12 with text "fast please"
            // gives "&sellerComment_12=fast+please", because URLEncoder turns spaces into '+'.
            while (i < prep.listener.cartView.sellerComments.size()) {
                if (!prep.listener.cartView.sellerComments.get(i).text.equals("")) {
                    WeShopOrderCartView.appendSubmitParam(prep.listener.cartView,
                            "&sellerComment_" + prep.listener.cartView.sellerComments.get(i).shopId +
                                    "=" + URLEncoder.encode(prep.listener.cartView.sellerComments.get(i).text));
                }
                i++;
            }

            int j = 0;
            // Only selected coupons whose value is not -1 are passed on. For example, couponId 5
            // with value 20 gives "&counponId_5=20".
            while (j < prep.listener.cartView.coupons.size()) {
                if ((prep.listener.cartView.coupons.get(j).selected) &&
                        (prep.listener.cartView.coupons.get(j).value != -1)) {
                    WeShopOrderCartView.appendCouponParam(prep.listener.cartView,
                            "&counponId_" + prep.listener.cartView.coupons.get(j).couponId +
                                    "=" + prep.listener.cartView.coupons.get(j).value);
                }
                j++;
            }

            BaseActivity activity = WeShopOrderCartView.getActivity(prep.listener.cartView);
            String cartId = WeShopOrderCartView.getCartId(prep.listener.cartView);
            String itemIds = WeShopOrderCartView.getCartItemIds(prep.listener.cartView);
            String extraIds = WeShopOrderCartView.getCartExtraIds(prep.listener.cartView);
            long receiverId = WeShopOrderCartView.getReceiverId(prep.listener.cartView);
            String orderIdentity = WeShopOrderCartView.getCartData(prep.listener.cartView).orderIdentity;

            StringBuilder url = new StringBuilder();
            url.append(AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartSubmit");
            url.append('.');
            url.append(AppConfig.pageExtension);
            // itemIds and extraIds are appended right after the CartID value with no separator
            // added here, and the common parameters go last.
            url.append("?");
            url.append("CartID=" + cartId);
            url.append(itemIds);
            url.append(extraIds);
            url.append("&ReceiverId=" + receiverId);
            url.append("&OrderIdentity=" + orderIdentity);
            url.append(AppConfig.getCommonParams(activity));

            CartSubmitResponse response = new CartSubmitResponse(
                    HttpClient.request(activity, url.toString(), 0, true, false));
            // The dialog is dismissed as soon as the response is parsed, before either outcome is
            // handled.
            WeShopOrderCartView.getDialog(prep.listener.cartView).dismiss();

            if (response.result.success) {
                Intent data = new Intent();
                // The result code is set before the next screen starts, so the cart activity
                // reports 10009 to its caller whichever screen follows.
                WeShopOrderCartView.getActivity(prep.listener.cartView).setResult(10009, data);
                Intent intent;
                // needPay chooses the pay screen, which receives the response's TIDs and pay type
                // list. Otherwise a BaseActivity with a type 200003 action and buyok=true is
                // opened.
                if (response.needPay) {
                    intent = new Intent(WeShopOrderCartView.getActivity(prep.listener.cartView), WeShopPayActivity.class);
                    intent.putExtra("TIDs", response.tids);
                    intent.putExtra("PayTypeList", response.payTypeList);
                    WeShopOrderCartView.getActivity(prep.listener.cartView).startActivityForResult(intent, 60234);
                } else {
                    intent = new Intent(WeShopOrderCartView.getActivity(prep.listener.cartView), BaseActivity.class);
                    ActionItem actionItem = new ActionItem();
                    actionItem.type = 200003;
                    intent.putExtra("buyok", true);
                    intent.putExtra("ActionItem", actionItem);
                    WeShopOrderCartView.getActivity(prep.listener.cartView).startActivityForResult(intent, 60234);
                }

            } else {
                // A failed submit shows the server message by posting to the handler rather than
                // calling showError from here.
                WeShopOrderCartView.getHandler(prep.listener.cartView).
                        post(new CartSubmitResultRunnable(this, response));
            }
        } catch (Exception exception) {
            // Exceptions close the dialog and tell the user that the order did not go through.
            WeShopOrderCartView.getDialog(prep.listener.cartView).dismiss();
            exception.printStackTrace();
            WeShopOrderCartView.postNetworkError(prep.listener.cartView);
        }

    }
}
