package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3692580.MyCouponActivity;

public final class CouponHandler extends Handler {
    private MyCouponActivity activity;

    public CouponHandler(MyCouponActivity activity2) {
        this.activity = activity2;
    }

    public final void handleMessage(Message msg) {
        // Message 1 is what the coupon accept and reject tasks send after a successful server
        // reply.
        if (msg.what == 1) {
            MyCouponActivity.refresh(this.activity);
        }
        super.handleMessage(msg);
    }
}
