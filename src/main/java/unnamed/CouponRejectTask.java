package unnamed;

import android.content.Context;
import android.os.Message;

import cn.zhui.client3692580.MyCouponActivity;

public final class CouponRejectTask implements Runnable {
    private MyCouponActivity activity;
    private int logId;

    public CouponRejectTask(MyCouponActivity activity2, int logId2) {
        this.activity = activity2;
        this.logId = logId2;
    }

    /**
     * A refresh is sent through the activity's handler only when StatusInfo reports success; a
     * refusal sends its message instead. Any network or parse failure is printed and otherwise
     * ignored, with no refresh.
     */
    public final void run() {
        try {
            Context ctx = MyCouponActivity.getContext(this.activity);
            JsonStatusResult result = new JsonStatusResult(HttpClient.request(ctx, String.valueOf(AppConfig.getBaseUrl(ctx, "")) + "/weshop/coupon/WsRejectCoupon.json?logId=" + this.logId + AppConfig.getCommonParams(ctx), 0, true, false).getObject("StatusInfo"));
            if (result.success) {
                Message m = new Message();
                m.what = 1;
                MyCouponActivity.getHandler(this.activity).sendMessage(m);
            } else {
                MyCouponActivity.getHandler(this.activity).obtainMessage(2, result.message).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
