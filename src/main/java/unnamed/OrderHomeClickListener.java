/*
 * Returns to the main activity on a click. Together, FLAG_ACTIVITY_CLEAR_TOP and SINGLE_TOP close
 * the activities above an existing main instance and deliver the intent to that instance instead
 * of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3692580.main;
import cn.zhui.client3692580.view.WeShopMyOrderView;

public final class OrderHomeClickListener implements View.OnClickListener {

    private WeShopMyOrderView view;

    public OrderHomeClickListener(WeShopMyOrderView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopMyOrderView.getActivity(this.view), main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopMyOrderView.getActivity(this.view).startActivity(intent);
    }
}
