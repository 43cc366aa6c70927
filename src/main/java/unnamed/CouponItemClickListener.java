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
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The list has one header row, so position 1 is the first coupon of the list shown (the
		// paged or the filtered one). Coupons without an action are ignored.
		if (((CouponItem) parent.getItemAtPosition(position)).action != null) {
			ActionLauncher.launch(MyCouponActivity.getContext(this.activity),
					((CouponItem) parent.getItemAtPosition(position)).action, null);
		}
	}
}
