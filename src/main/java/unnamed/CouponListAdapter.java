/*
 * Builds list rows for coupons, choosing one of three row layouts from each CouponItem's type and
 * id, then binding its text, icon and buttons. Types 1 and 3 share layouts and differ only in
 * icon. Each layout has its own view holder stored as the row's tag, and a recycled row is reused
 * only when its tag is the holder class the chosen layout needs. Buttons on detail rows get new
 * listeners on every bind, and these call MyCouponActivity to accept or reject the row's coupon
 * id.
 */
package unnamed;

import cn.zhui.client3692580.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3692580.MyCouponActivity;

import java.util.ArrayList;

public final class CouponListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Raw list, read back as CouponItem in getView. Its order is the row order.
	 */
	private ArrayList coupons;
	final MyCouponActivity activity;

	/**
	 * Used for inflating and for resources such as drawables and the validity strings. The price
	 * and limit formats come from the activity's resources instead.
	 */
	private Context context;

	public CouponListAdapter(MyCouponActivity activity, Context context, ArrayList coupons) {
		super();
		this.coupons = coupons;
		this.context = context;
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	public final int getCount() {
		return coupons.size();
	}

	public final Object getItem(int position) {
		return coupons.get(position);
	}

	/**
	 * Row ids are positions, so they change when the list changes.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		CouponItem coupon = (CouponItem) coupons.get(position);
		// Type 2 with id 0 uses the simple layout, and other type 2 coupons use the detail layout
		// with the subtitle and date lines hidden. Types 1 and 3 with id 0 use coupon_item, and
		// otherwise the same detail layout.
		switch (coupon.type) {
		case 2:
			if (coupon.id == 0) {
				CouponSimpleViewHolder holder;
				// The instanceof check matters because the three layouts are recycled through one
				// adapter. A view tagged with another holder class is not reused, and a new row is
				// inflated.
				if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof CouponSimpleViewHolder) {
					holder = (CouponSimpleViewHolder) convertView.getTag();
				} else {
					holder = new CouponSimpleViewHolder(activity);
					convertView = inflater.inflate(R.layout.coupon_simple_item, null);
					holder.icon = ((ImageView) convertView.findViewById(R.id.coupon_icon));
					holder.title = ((TextView) convertView.findViewById(R.id.coupon_title));
					holder.detail = ((TextView) convertView.findViewById(R.id.coupon_detail));
					convertView.setTag(holder);
				}
				holder.title.setText(coupon.title);
				holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_icon));
				// With a date range, the dashes inside each date become dots, so the only dash
				// left separates start from end. For example, start 1-2 and end 3-4 give the valid
				// label followed by 1.2-3.4.
				if (coupon.hasDateRange) {
					holder.detail.setText(context.getResources().getString(R.string.coupon_valid) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
				} else {
					holder.detail.setText(context.getResources().getString(R.string.coupon_valid) + context.getResources().getString(R.string.coupon_unlimited));
				}
			} else {
				CouponDetailViewHolder holder;
				if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof CouponDetailViewHolder) {
					holder = (CouponDetailViewHolder) convertView.getTag();
				} else {
					holder = new CouponDetailViewHolder(activity);
					convertView = inflater.inflate(R.layout.coupon_detail_item, null);
					holder.icon = ((ImageView) convertView.findViewById(R.id.coupon_icon));
					holder.title = ((TextView) convertView.findViewById(R.id.coupon_title));
					holder.subtitle = ((TextView) convertView.findViewById(R.id.coupon_subtitle));
					holder.priceLabel = ((TextView) convertView.findViewById(R.id.coupon_price));
					holder.quantityLabel = ((TextView) convertView.findViewById(R.id.coupon_quantity));
					holder.leftButton = ((TextView) convertView.findViewById(R.id.coupon_left));
					holder.rightButton = ((TextView) convertView.findViewById(R.id.coupon_right));
					holder.dateRange = ((TextView) convertView.findViewById(R.id.coupon_date));
					convertView.setTag(holder);
				}
				// Both lines are hidden on every bind because a recycled detail row may come from
				// a type 1 or 3 coupon that made them visible. The subtitle text is still set
				// below.
				holder.dateRange.setVisibility(View.GONE);
				holder.subtitle.setVisibility(View.GONE);
				holder.title.setText(coupon.title);
				holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_icon));
				if (coupon.subtitleInfo != null) {
					holder.subtitle.setText(coupon.subtitleInfo.getText());
				}
				// The coupon_price format string gets two arguments, priceValue then priceUnit.
				holder.priceLabel.setText(String.format(activity.getResources().getString(R.string.coupon_price), new Object[] { coupon.priceValue, coupon.priceUnit }));
				// Null or empty quantity text clears the label, which a recycled row may have filled.
				if ((coupon.quantityText != null) && (!coupon.quantityText.equals(""))) {
					holder.quantityLabel.setText(coupon.quantityText);
				} else {
					holder.quantityLabel.setText("");
				}
				// Listeners are replaced on every bind so a recycled row's buttons act on this
				// row's coupon, not the one it showed before.
				holder.leftButton.setOnClickListener(new CouponListFirstActionListener(this, coupon));
				holder.rightButton.setOnClickListener(new CouponListSecondActionListener(this, coupon));
			}
			break;
		case 1: case 3:
			if (coupon.id == 0) {
				CouponViewHolder holder;
				if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof CouponViewHolder) {
					holder = (CouponViewHolder) convertView.getTag();
				} else {
					holder = new CouponViewHolder(activity);
					convertView = inflater.inflate(R.layout.coupon_item, null);
					holder.icon = ((ImageView) convertView.findViewById(R.id.coupon_icon));
					holder.title = ((TextView) convertView.findViewById(R.id.coupon_title));
					holder.subtitle = ((TextView) convertView.findViewById(R.id.coupon_subtitle));
					holder.priceLabel = ((TextView) convertView.findViewById(R.id.coupon_price));
					holder.dateRange = ((TextView) convertView.findViewById(R.id.coupon_detail));
					convertView.setTag(holder);
				}
				holder.title.setText(coupon.title);
				// Empty text and GONE visibility are set explicitly in these branches, since a
				// recycled coupon_item row keeps whatever its last coupon left.
				if (coupon.subtitleInfo != null) {
					holder.subtitle.setText(coupon.subtitleInfo.getText());
				} else {
					holder.subtitle.setText("");
				}
				// In this layout priceLabel shows the limit text instead of a price, and it is
				// hidden when the coupon has no limit.
				if (coupon.limitInfo != null) {
					holder.priceLabel.setVisibility(View.VISIBLE);
					holder.priceLabel.setText(String.format(activity.getResources().getString(R.string.coupon_limit), new Object[] { coupon.limitInfo.value }));
				} else {
					holder.priceLabel.setVisibility(View.GONE);
				}
				if (coupon.hasDateRange) {
					holder.dateRange.setText(context.getResources().getString(R.string.coupon_valid) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
				} else {
					holder.dateRange.setText(context.getResources().getString(R.string.coupon_valid) + context.getResources().getString(R.string.coupon_unlimited));
				}
				// Only types 1 and 3 reach here, so exactly one of these icons is set.
				if (coupon.type == 1) {
					holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_icon_used));
				} else if (coupon.type == 3) {
					holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_icon_expired));
				}
			} else {
				CouponDetailViewHolder holder;
				if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof CouponDetailViewHolder) {
					holder = (CouponDetailViewHolder) convertView.getTag();
				} else {
					holder = new CouponDetailViewHolder(activity);
					convertView = inflater.inflate(R.layout.coupon_detail_item, null);
					holder.icon = ((ImageView) convertView.findViewById(R.id.coupon_icon));
					holder.title = ((TextView) convertView.findViewById(R.id.coupon_title));
					holder.subtitle = ((TextView) convertView.findViewById(R.id.coupon_subtitle));
					holder.priceLabel = ((TextView) convertView.findViewById(R.id.coupon_price));
					holder.quantityLabel = ((TextView) convertView.findViewById(R.id.coupon_quantity));
					holder.leftButton = ((TextView) convertView.findViewById(R.id.coupon_left));
					holder.rightButton = ((TextView) convertView.findViewById(R.id.coupon_right));
					holder.dateRange = ((TextView) convertView.findViewById(R.id.coupon_date));
					convertView.setTag(holder);
				}
				holder.title.setText(coupon.title);
				if (coupon.type == 1) {
					holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_icon_used));
				} else if (coupon.type == 3) {
					holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_icon_expired));
				}
				// a recycled row from a type 2 coupon has the subtitle hidden
				holder.subtitle.setVisibility(View.VISIBLE);
				if (coupon.subtitleInfo != null) {
					holder.subtitle.setText(coupon.subtitleInfo.getText());
				} else {
					holder.subtitle.setText("");
				}
				holder.priceLabel.setText(String.format(activity.getResources().getString(R.string.coupon_price), new Object[] { coupon.priceValue, coupon.priceUnit }));
				if ((coupon.quantityText != null) && (!coupon.quantityText.equals(""))) {
					holder.quantityLabel.setText(coupon.quantityText);
				} else {
					holder.quantityLabel.setText("");
				}
				// In the detail layout the date line carries the limit text, shown only when
				// limitInfo is present, so no validity dates appear on these rows.
				if (coupon.limitInfo != null) {
					holder.dateRange.setVisibility(View.VISIBLE);
					holder.dateRange.setText(String.format(activity.getResources().getString(R.string.coupon_limit), new Object[] { coupon.limitInfo.value }));
				} else {
					holder.dateRange.setVisibility(View.GONE);
				}
				// These are the same accept and reject calls as the type 2 buttons, made through a
				// separate pair of listener classes.
				holder.leftButton.setOnClickListener(new CouponFirstActionListener(this, coupon));
				holder.rightButton.setOnClickListener(new CouponSecondActionListener(this, coupon));
			}
			break;
		// Any other type leaves convertView as passed in, without binding it to this coupon.
		default:
			break;
		}
		return convertView;
	}
}
