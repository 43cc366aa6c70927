/*
 * Loads the filtered coupon list on a background thread in one request with ft=-2, stores it on
 * the activity and posts CouponListShowRunnable or CouponListEmptyRunnable to the activity's
 * handler.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3692580.MyCouponActivity;

public final class CouponListFetchTask implements Runnable {
	final MyCouponActivity activity;
	public CouponListFetchTask(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			StringBuilder urlBuilder = new StringBuilder();
			urlBuilder.append(AppConfig.getBaseUrl(context, ""))
					.append("/weshop/coupon/wsusercouponlist.json?ft=-2")
					.append(AppConfig.getCommonParams(context));
			String url = urlBuilder.toString();
			CouponListResponse response = new CouponListResponse(HttpClient.request(context, url, 0, true, false));
			// When the status is not successful no runnable is posted and the views stay as they
			// were.
			if (response.status.success == true) {
				MyCouponActivity.setFilteredCoupons(this.activity, response.coupons);
				// The list is stored before this check, so a null or empty result still replaces
				// any earlier filtered list.
				if (!(MyCouponActivity.getFilteredCoupons(this.activity) == null || MyCouponActivity.getFilteredCoupons(this.activity).size() <= 0))
					MyCouponActivity.getHandler(this.activity).post(new CouponListShowRunnable(this));
				else
					MyCouponActivity.getHandler(this.activity).post(new CouponListEmptyRunnable(this));

				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}
}
