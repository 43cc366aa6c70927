package unnamed;

import android.content.Context;
import android.os.Message;

import cn.zhui.client3692580.MyCouponActivity;

public final class CouponAcceptTask implements Runnable {
    private MyCouponActivity activity;
    private int logId;

    public CouponAcceptTask(MyCouponActivity activity, int logId) {
        this.activity = activity;
        this.logId = logId;
    }

    /**
     * A refresh is sent through the activity's handler only when StatusInfo reports success; a
     * refusal sends its message instead. Any network or parse failure is printed and otherwise
     * ignored, with no refresh.
     */
    public final void run() {
        try {
            Context context = MyCouponActivity.getContext(this.activity);
            JsonStatusResult result = new JsonStatusResult(HttpClient.request(context, String.valueOf(AppConfig.getBaseUrl(context, "")) + "/weshop/coupon/WsAcceptCoupon.json?logId=" + this.logId + AppConfig.getCommonParams(context), 0, true, false).getObject("StatusInfo"));
            if (result.success) {
                Message message = new Message();
                message.what = 1;
                MyCouponActivity.getHandler(this.activity).sendMessage(message);
            } else {
                MyCouponActivity.getHandler(this.activity).obtainMessage(2, result.message).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
