/*
 * Redeems one coupon code on a background thread: run builds the WsDrawCoupon.json URL from the
 * base URL, the encoded code and the common parameters, then wraps the reply in
 * CouponDrawResponse. Nothing is shown from this thread; a success or failure runnable is posted
 * to the activity's handler, and each one dismisses the progress dialog.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3692580.MyCouponActivity;
import cn.zhui.client3692580.R;

import java.net.URLEncoder;

import org.json.JSONObject;

public final class CouponDrawTask implements Runnable {
	final MyCouponActivity activity;
	private String couponCode;

	public CouponDrawTask(MyCouponActivity activity, String couponCode) {
		this.activity = activity;
		this.couponCode = couponCode;
	}

	@Override
	public final void run() {
		try {

			Context context = MyCouponActivity.getContext(this.activity);
			String code = this.couponCode;
			String baseUrl = AppConfig.getBaseUrl(context, "");

			StringBuilder urlBuilder = new StringBuilder();
			// URLEncoder.encode makes the code query-safe, so a code such as "a b" is sent as
			// key=a+b.
			urlBuilder.append(baseUrl).append("/weshop/coupon/WsDrawCoupon.json?key=").append(URLEncoder.encode(code))
					.append(AppConfig.getCommonParams(context));
			String url = urlBuilder.toString();
			CouponDrawResponse response = new CouponDrawResponse(HttpClient.request(context, url,
					0, true, false));
			// The status flag alone decides which runnable is posted.
			if (response.status.success == true)
				MyCouponActivity.getHandler(this.activity).post(
						new CouponDrawSuccessRunnable(this, response));
			else
				MyCouponActivity.getHandler(this.activity).post(
						new CouponDrawFailureRunnable(this, response));

			return;
		}
		catch (Exception e) {
			// An exception posts the failure runnable with the network error message.
			e.printStackTrace();
			CouponDrawResponse failed = new CouponDrawResponse(new JSONObject());
			failed.status.message = this.activity.getString(R.string.err_network);
			MyCouponActivity.getHandler(this.activity).post(new CouponDrawFailureRunnable(this, failed));
			return;
		}
	}
}
