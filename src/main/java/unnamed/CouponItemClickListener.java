package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3692580.MyCouponActivity;

public final class CouponItemClickListener implements AdapterView.OnItemClickListener {
	private MyCouponActivity activity;

	public CouponItemClickListener(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt,
			long paramLong) {
		// The list position is one ahead of the coupon index: position 1 reads coupons[0]. Coupons
		// without an action are ignored.
		if (((CouponItem) MyCouponActivity.getCoupons(this.activity).get(paramInt - 1)).action != null) {
			ActionLauncher.launch(MyCouponActivity.getContext(this.activity),
					((CouponItem) MyCouponActivity.getCoupons(this.activity).get(paramInt - 1)).action, null);
		}
	}
}
