/*
 * On a click, hands the cart data's action to ActionLauncher with the cart view's activity. The
 * cart data is read at click time, so the latest action is the one launched.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.view.WeShopOrderCartView;

public final class CartRequestClickListener implements View.OnClickListener {

    private WeShopOrderCartView cartView;

    public CartRequestClickListener(WeShopOrderCartView view) {
        this.cartView = view;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopOrderCartView.getActivity(this.cartView),
                WeShopOrderCartView.getCartData(this.cartView).action,
                null);
    }
}
