/*
 * Applies a receiver address returned for request 60234 with result 10002 or 10003. It shows the
 * name and address rows, hides the empty view, and records the receiver id and the cart's
 * receiver. It starts a ShippingFeeTask thread when the address differs from the last selected
 * one. Setting the cart receiver is what lets CartSubmitClickListener go on to submission.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.WeShopOrderCartView;

public final class ReceiverResultListener implements ActivityResultListener {

    final WeShopOrderCartView cartView;

    public ReceiverResultListener(WeShopOrderCartView view) {
        this.cartView = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == 60234) && (resultCode == 10002 || resultCode == 10003)) {
            ReceiverAddress receiverAddress = (ReceiverAddress)
                    data.getSerializableExtra("ReceiverInfo");
            // A result without a "ReceiverInfo" extra leaves the view unchanged.
            if (receiverAddress != null) {
                WeShopOrderCartView.getReceiverNameView(this.cartView).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getReceiverAddressView(this.cartView).setVisibility(View.VISIBLE);

                WeShopOrderCartView.getEmptyView(this.cartView).setVisibility(View.GONE);
                String receiverLabel = WeShopOrderCartView.getActivity(this.cartView).
                        getResources().getString(R.string.order_cart_receiver);
                // Mobile is preferred over phone: the line is the label, a space, the name, two
                // spaces and the number. If both are empty, the name row keeps its earlier text.
                if (!receiverAddress.mobile.equals("")) {
                    WeShopOrderCartView.getReceiverNameView(this.cartView).setText(
                            receiverLabel + " " + receiverAddress.name + "  " + receiverAddress.mobile);
                } else if (!receiverAddress.phone.equals("")) {
                    WeShopOrderCartView.getReceiverNameView(this.cartView).setText(
                            receiverLabel + " " + receiverAddress.name + "  " + receiverAddress.phone);
                }

                WeShopOrderCartView.getReceiverAddressView(this.cartView).setText(receiverAddress.detail);

                // The receiver id is stored before the thread starts because ShippingFeeTask reads
                // it from the view.
                WeShopOrderCartView.setReceiverId(this.cartView, receiverAddress.id);
                WeShopOrderCartView.getCartData(this.cartView).receiver = receiverAddress;
                // Recalculate shipping only when another receiver was chosen
                if (WeShopOrderCartView.getSelectedId(this.cartView) != receiverAddress.id) {
                    // selectedId is updated before the task starts, so a second result for the
                    // same address starts no new request.
                    WeShopOrderCartView.setSelectedId(this.cartView, receiverAddress.id);
                    new Thread(new ShippingFeeTask(this, receiverAddress)).start();
                }
            }
        }

    }
}
