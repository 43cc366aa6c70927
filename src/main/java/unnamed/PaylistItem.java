/*
 * One payment option for PaylistActivity: a display name and a numeric type. The activity argument
 * is unused.
 */
package unnamed;

import cn.zhui.client3692580.PaylistActivity;

/**
 * Paylist类定义
 * name：支付名称，
 * type:支付方式ID
 */
public final class PaylistItem {
    String name;
    int type;

    public PaylistItem(PaylistActivity activity, String name, int type) {
    	this.name = name;
    	this.type = type;
    }
}
