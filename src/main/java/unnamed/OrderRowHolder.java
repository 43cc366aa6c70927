/*
 * Holds one order row's views in its tag so OrderListAdapter can rebind without lookups. The
 * constructor's view argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3692580.view.WeShopMyOrderView;

public final class OrderRowHolder {

    TextView titleView;
    TextView subtitleView;
    TextView priceView;
    TextView countView;
    ImageView imageView;
    TextView badgeView;
    TextView firstButton;
    TextView secondButton;

    OrderRowHolder(WeShopMyOrderView view) {
    }
}
