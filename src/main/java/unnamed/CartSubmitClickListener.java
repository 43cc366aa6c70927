/*
 * Starts order submission from a click. If the cart data has a receiver, it shows the view's
 * dialog and posts a CartSubmitPrepRunnable on the view's handler. Otherwise it only shows an
 * error asking for a receiver address.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.view.WeShopOrderCartView;

public final class CartSubmitClickListener implements View.OnClickListener {

    final WeShopOrderCartView cartView;

    public CartSubmitClickListener(WeShopOrderCartView view) {
        this.cartView = view;
    }

    @Override
    public final void onClick(View view) {
        if (WeShopOrderCartView.getCartData(this.cartView).receiver != null) {
            WeShopOrderCartView.getDialog(this.cartView).show();
            WeShopOrderCartView.getHandler(this.cartView).post(new CartSubmitPrepRunnable(this));
        } else {
            WeShopOrderCartView.showError(this.cartView,
                    WeShopOrderCartView.getActivity(this.cartView),
                    "请填写收货地址！");
        }
    }

}
