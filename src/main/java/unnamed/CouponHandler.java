package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zhui.client3692580.MyCouponActivity;

public final class CouponHandler extends Handler {
    private MyCouponActivity activity;

    public CouponHandler(MyCouponActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        // Message 1 is what the coupon accept and reject tasks send after a successful server
        // reply, message 2 what they send with the server's refusal.
        if (msg.what == 1) {
            MyCouponActivity.refresh(this.activity);
        } else if (msg.what == 2) {
            Toast.makeText(MyCouponActivity.getContext(this.activity), (String) msg.obj, Toast.LENGTH_LONG).show();
        }
        super.handleMessage(msg);
    }
}
