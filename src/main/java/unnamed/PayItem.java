/*
 * Holds one payment option's display name and numeric type. The activity argument is unused.
 */
package unnamed;

import cn.zhui.client3692580.WeShopPayActivity;

/**
 * Paylist类定义
 * name：支付名称，
 * type:支付方式ID
 */
public final class PayItem {
    String name;
    int type;

    public PayItem(WeShopPayActivity activity, String name, int type) {
        this.name=name;
        this.type=type;
    }
}
