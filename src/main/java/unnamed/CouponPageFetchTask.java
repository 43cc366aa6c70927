/*
 * Fetches one page of the user's coupons, 20 per page, on a background thread and merges it into
 * the activity's paged state. The page asked for is the activity's current page. The response is
 * stored on the activity, and its page info updates the current page and page count before the
 * last-page flag and coupon list are computed. Only the UI refresh is posted to the handler, as
 * CouponListUpdateRunnable or CouponEmptyRunnable.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3692580.MyCouponActivity;

public final class CouponPageFetchTask implements Runnable {
	final MyCouponActivity activity;
	public CouponPageFetchTask(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {

			MyCouponActivity activity = this.activity;

			Context context = MyCouponActivity.getContext(this.activity);
			int currentPage = MyCouponActivity.getCurrentPage(this.activity);
			StringBuilder urlBuilder = new StringBuilder();
			urlBuilder.append(AppConfig.getBaseUrl(context, ""))
					.append("/weshop/coupon/wsusercouponlist.json?")
					.append("&CurrentPage=").append(currentPage)
					.append("&PageSize=").append(20)
					.append(AppConfig.getCommonParams(context));
			String url = urlBuilder.toString();
			CouponListResponse response = new CouponListResponse(HttpClient.request(context, url, 0,
					true, false));

			MyCouponActivity.setResponse(activity, response);
			if (MyCouponActivity.getResponse(this.activity).status.success == true) {
				// Without page info the current page and page count keep their earlier values, and
				// the last-page test below uses those.
				if (MyCouponActivity.getResponse(this.activity).pageInfo != null) {
					int loadedPage = MyCouponActivity.getResponse(this.activity).pageInfo.currentPage;
					MyCouponActivity.setCurrentPage(this.activity, loadedPage);
					MyCouponActivity.setPageCount(this.activity, MyCouponActivity.getResponse(this.activity).pageInfo.pageCount);
				}
				// Mark the list as complete once the last page has been loaded
				if (MyCouponActivity.getCurrentPage(this.activity) == MyCouponActivity.getPageCount(this.activity))
					MyCouponActivity.getCouponListView(this.activity).isLastPage = true;
				else
					MyCouponActivity.getCouponListView(this.activity).isLastPage = false;
				// Page 1 replaces the list and later pages append: with page 2 of 3, the new
				// coupons join the first page's and isLastPage stays false.
				if (MyCouponActivity.getCurrentPage(this.activity) > 1)
					MyCouponActivity.getCoupons(this.activity).addAll(
							MyCouponActivity.getResponse(this.activity).coupons);
				else
					MyCouponActivity.setCoupons(this.activity,
							MyCouponActivity.getResponse(this.activity).coupons);

				// On each successful load, extra coupons are appended after the regular ones.
				if (MyCouponActivity.getResponse(this.activity).extraCoupons != null) {
					if (MyCouponActivity.getResponse(this.activity).extraCoupons.size() > 0)
						MyCouponActivity.getCoupons(this.activity).addAll(
								MyCouponActivity.getResponse(this.activity).extraCoupons);
				}
				if (!(MyCouponActivity.getCoupons(this.activity) == null || MyCouponActivity
						.getCoupons(this.activity).size() <= 0))
					MyCouponActivity.getHandler(this.activity).post(
							new CouponListUpdateRunnable(this));
				else
					MyCouponActivity.getHandler(this.activity).post(new CouponEmptyRunnable(this));
			}

			return;
		}
		catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}
}
