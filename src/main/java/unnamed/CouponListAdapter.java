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

/**
 * List adapter for the coupon screen. Each row's layout depends on the coupon's type and on
 * whether its id is zero.
 */
public final class CouponListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList coupons;
	final MyCouponActivity activity;

	private Context context;

	public CouponListAdapter(MyCouponActivity paramMyCouponActivity, Context paramContext, ArrayList paramArrayList) {
		super();
		// The list is held by reference, so later changes to it show after notifyDataSetChanged.
		coupons = paramArrayList;
		context = paramContext;
		activity = paramMyCouponActivity;
		inflater = LayoutInflater.from(context);
	}

	public final int getCount() {
		return coupons.size();
	}

	public final Object getItem(int paramInt) {
		return coupons.get(paramInt);
	}

	/**
	 * Row ids are plain positions, so they change whenever the list order changes.
	 */
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	/**
	 * Types 2, 1 and 3 are handled. Id zero gives a short row; any other id gives the detailed row
	 * with two buttons. For any other type the passed view is returned untouched.
	 */
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		CouponItem localCouponItem = (CouponItem) coupons.get(paramInt);
		switch (localCouponItem.type) {
		case 2:
			if (localCouponItem.id == 0) {
				CouponSimpleViewHolder localCouponSimpleViewHolder;
				// A recycled view is reused only when its tag is this holder class. Rows of
				// different layouts share one recycling pool, so otherwise a fresh layout is
				// inflated.
				if (paramView != null && paramView.getTag() != null && paramView.getTag() instanceof CouponSimpleViewHolder) {
					localCouponSimpleViewHolder = (CouponSimpleViewHolder) paramView.getTag();
				} else {
					localCouponSimpleViewHolder = new CouponSimpleViewHolder(activity);
					paramView = inflater.inflate(R.layout.coupon_simple_item, null);
					localCouponSimpleViewHolder.icon = ((ImageView) paramView.findViewById(R.id.coupon_icon));
					localCouponSimpleViewHolder.title = ((TextView) paramView.findViewById(R.id.coupon_title));
					localCouponSimpleViewHolder.detail = ((TextView) paramView.findViewById(R.id.coupon_detail));
					paramView.setTag(localCouponSimpleViewHolder);
				}
				localCouponSimpleViewHolder.title.setText(localCouponItem.title);
				localCouponSimpleViewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_icon));
				// Dashes inside each date become dots, so the single dash between them reads as
				// the range separator. Start "a-b-c" and end "d-e-f" give the prefix followed by
				// "a.b.c-d.e.f".
				if (localCouponItem.hasDateRange) {
					localCouponSimpleViewHolder.detail.setText(context.getResources().getString(R.string.coupon_valid) + localCouponItem.startDate.replace("-", ".") + "-" + localCouponItem.endDate.replace("-", "."));
				} else {
					// Without a date range, a second fixed string follows the same prefix.
					localCouponSimpleViewHolder.detail.setText(context.getResources().getString(R.string.coupon_valid) + context.getResources().getString(R.string.coupon_unlimited));
				}
			} else {
				CouponDetailViewHolder localCouponDetailViewHolder;
				if (paramView != null && paramView.getTag() != null && paramView.getTag() instanceof CouponDetailViewHolder) {
					localCouponDetailViewHolder = (CouponDetailViewHolder) paramView.getTag();
				} else {
					localCouponDetailViewHolder = new CouponDetailViewHolder(activity);
					paramView = inflater.inflate(R.layout.coupon_detail_item, null);
					localCouponDetailViewHolder.icon = ((ImageView) paramView.findViewById(R.id.coupon_icon));
					localCouponDetailViewHolder.title = ((TextView) paramView.findViewById(R.id.coupon_title));
					localCouponDetailViewHolder.subtitle = ((TextView) paramView.findViewById(R.id.coupon_subtitle));
					localCouponDetailViewHolder.priceLabel = ((TextView) paramView.findViewById(R.id.coupon_price));
					localCouponDetailViewHolder.quantityLabel = ((TextView) paramView.findViewById(R.id.coupon_quantity));
					localCouponDetailViewHolder.leftButton = ((TextView) paramView.findViewById(R.id.coupon_left));
					localCouponDetailViewHolder.rightButton = ((TextView) paramView.findViewById(R.id.coupon_right));
					localCouponDetailViewHolder.dateRange = ((TextView) paramView.findViewById(R.id.coupon_date));
					paramView.setTag(localCouponDetailViewHolder);
				}
				// Both views are hidden first, since a recycled detail row from type 1 or 3 may
				// have shown them.
				localCouponDetailViewHolder.dateRange.setVisibility(View.GONE);
				localCouponDetailViewHolder.subtitle.setVisibility(View.GONE);
				localCouponDetailViewHolder.title.setText(localCouponItem.title);
				localCouponDetailViewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_icon));
				// When subtitleInfo is null, the subtitle keeps whatever text the view already
				// had.
				if (localCouponItem.subtitleInfo != null) {
					localCouponDetailViewHolder.subtitle.setText(localCouponItem.subtitleInfo.getText());
				}
				// The format string takes two arguments: the price value first, then the unit.
				localCouponDetailViewHolder.priceLabel.setText(String.format(activity.getResources().getString(R.string.coupon_price), new Object[] { localCouponItem.priceValue, localCouponItem.priceUnit }));
				// Null or empty quantity text clears the label, which a recycled row may have filled.
				if ((localCouponItem.quantityText != null) && (!localCouponItem.quantityText.equals(""))) {
					localCouponDetailViewHolder.quantityLabel.setText(localCouponItem.quantityText);
				} else {
					localCouponDetailViewHolder.quantityLabel.setText("");
				}
				// Type 2 rows use the CouponList listeners and types 1 and 3 use the Coupon ones.
				// Both pass the coupon id to the same two activity actions.
				localCouponDetailViewHolder.leftButton.setOnClickListener(new CouponListFirstActionListener(this, localCouponItem));
				localCouponDetailViewHolder.rightButton.setOnClickListener(new CouponListSecondActionListener(this, localCouponItem));
			}
			break;
		case 1: case 3:
			if (localCouponItem.id == 0) {
				CouponViewHolder localCouponViewHolder;
				if (paramView != null && paramView.getTag() != null && paramView.getTag() instanceof CouponViewHolder) {
					localCouponViewHolder = (CouponViewHolder) paramView.getTag();
				} else {
					localCouponViewHolder = new CouponViewHolder(activity);
					paramView = inflater.inflate(R.layout.coupon_item, null);
					localCouponViewHolder.icon = ((ImageView) paramView.findViewById(R.id.coupon_icon));
					localCouponViewHolder.title = ((TextView) paramView.findViewById(R.id.coupon_title));
					localCouponViewHolder.subtitle = ((TextView) paramView.findViewById(R.id.coupon_subtitle));
					localCouponViewHolder.priceLabel = ((TextView) paramView.findViewById(R.id.coupon_price));
					localCouponViewHolder.dateRange = ((TextView) paramView.findViewById(R.id.coupon_detail));
					paramView.setTag(localCouponViewHolder);
				}
				localCouponViewHolder.title.setText(localCouponItem.title);
				if (localCouponItem.subtitleInfo != null) {
					localCouponViewHolder.subtitle.setText(localCouponItem.subtitleInfo.getText());
				} else {
					localCouponViewHolder.subtitle.setText("");
				}
				// The price label appears only when limitInfo exists and shows its value;
				// otherwise it is hidden. This resets recycled rows either way.
				if (localCouponItem.limitInfo != null) {
					localCouponViewHolder.priceLabel.setVisibility(View.VISIBLE);
					localCouponViewHolder.priceLabel.setText(String.format(activity.getResources().getString(R.string.coupon_limit), new Object[] { localCouponItem.limitInfo.value }));
				} else {
					localCouponViewHolder.priceLabel.setVisibility(View.GONE);
				}
				if (localCouponItem.hasDateRange) {
					localCouponViewHolder.dateRange.setText(context.getResources().getString(R.string.coupon_valid) + localCouponItem.startDate.replace("-", ".") + "-" + localCouponItem.endDate.replace("-", "."));
				} else {
					localCouponViewHolder.dateRange.setText(context.getResources().getString(R.string.coupon_valid) + context.getResources().getString(R.string.coupon_unlimited));
				}
				// Only types 1 and 3 reach this branch, so one of the two icons is always set.
				if (localCouponItem.type == 1) {
					localCouponViewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_icon_used));
				} else if (localCouponItem.type == 3) {
					localCouponViewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_icon_expired));
				}
			} else {
				CouponDetailViewHolder localCouponDetailViewHolder;
				if (paramView != null && paramView.getTag() != null && paramView.getTag() instanceof CouponDetailViewHolder) {
					localCouponDetailViewHolder = (CouponDetailViewHolder) paramView.getTag();
				} else {
					localCouponDetailViewHolder = new CouponDetailViewHolder(activity);
					paramView = inflater.inflate(R.layout.coupon_detail_item, null);
					localCouponDetailViewHolder.icon = ((ImageView) paramView.findViewById(R.id.coupon_icon));
					localCouponDetailViewHolder.title = ((TextView) paramView.findViewById(R.id.coupon_title));
					localCouponDetailViewHolder.subtitle = ((TextView) paramView.findViewById(R.id.coupon_subtitle));
					localCouponDetailViewHolder.priceLabel = ((TextView) paramView.findViewById(R.id.coupon_price));
					localCouponDetailViewHolder.quantityLabel = ((TextView) paramView.findViewById(R.id.coupon_quantity));
					localCouponDetailViewHolder.leftButton = ((TextView) paramView.findViewById(R.id.coupon_left));
					localCouponDetailViewHolder.rightButton = ((TextView) paramView.findViewById(R.id.coupon_right));
					localCouponDetailViewHolder.dateRange = ((TextView) paramView.findViewById(R.id.coupon_date));
					paramView.setTag(localCouponDetailViewHolder);
				}
				localCouponDetailViewHolder.title.setText(localCouponItem.title);
				if (localCouponItem.type == 1) {
					localCouponDetailViewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_icon_used));
				} else if (localCouponItem.type == 3) {
					localCouponDetailViewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_icon_expired));
				}
				// a recycled row from a type 2 coupon has the subtitle hidden
				localCouponDetailViewHolder.subtitle.setVisibility(View.VISIBLE);
				if (localCouponItem.subtitleInfo != null) {
					localCouponDetailViewHolder.subtitle.setText(localCouponItem.subtitleInfo.getText());
				} else {
					localCouponDetailViewHolder.subtitle.setText("");
				}
				localCouponDetailViewHolder.priceLabel.setText(String.format(activity.getResources().getString(R.string.coupon_price), new Object[] { localCouponItem.priceValue, localCouponItem.priceUnit }));
				if ((localCouponItem.quantityText != null) && (!localCouponItem.quantityText.equals(""))) {
					localCouponDetailViewHolder.quantityLabel.setText(localCouponItem.quantityText);
				} else {
					localCouponDetailViewHolder.quantityLabel.setText("");
				}
				// In this layout the dateRange view shows the limit text, not a date. It is hidden
				// when there is no limit.
				if (localCouponItem.limitInfo != null) {
					localCouponDetailViewHolder.dateRange.setVisibility(View.VISIBLE);
					localCouponDetailViewHolder.dateRange.setText(String.format(activity.getResources().getString(R.string.coupon_limit), new Object[] { localCouponItem.limitInfo.value }));
				} else {
					localCouponDetailViewHolder.dateRange.setVisibility(View.GONE);
				}
				localCouponDetailViewHolder.leftButton.setOnClickListener(new CouponFirstActionListener(this, localCouponItem));
				localCouponDetailViewHolder.rightButton.setOnClickListener(new CouponSecondActionListener(this, localCouponItem));
			}
			break;
		default:
			break;
		}
		return paramView;
	}
}
