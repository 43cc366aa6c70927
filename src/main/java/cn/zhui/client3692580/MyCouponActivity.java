package cn.zhui.client3692580;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.zhui.client3692580.component.XListView;

import java.util.ArrayList;

import unnamed.CouponAcceptTask;
import unnamed.CouponCodeSubmitListener;
import unnamed.CouponDataLoader;
import unnamed.CouponDataReloader;
import unnamed.CouponDrawTask;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListAdapter;
import unnamed.CouponListFetchTask;
import unnamed.CouponListResponse;
import unnamed.CouponPageFetchTask;
import unnamed.CouponRejectTask;
import unnamed.DialogDismissListener;
import unnamed.DismissAndRefreshListener;

/**
 * My coupons, in pages of 20 (or, when the action's parameters ask for "ft=-2", the server's
 * filtered list, in one go). Offered coupons are accepted or rejected from their row; a coupon is drawn by its code.
 */
public class MyCouponActivity extends Activity {
	private Context context;
	private Handler handler;
	private ProgressDialog progressDialog;
	private XListView couponListView;
	private View emptyView;
	private CouponListAdapter couponAdapter;
	private ArrayList coupons;
	private ArrayList filteredCoupons;
	private int currentPage = 1;
	private int pageCount;
	private CouponListResponse response;
	private boolean filtered;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		handler = new CouponHandler(this);
		filtered = String.valueOf(getIntent().getStringExtra("ActionParam")).contains("ft=-2");
		setTitle(R.string.menu_kw_coupon);
		setContentView(R.layout.my_coupon);
		emptyView = findViewById(R.id.coupon_empty);
		couponListView = new XListView(this);
		((ViewGroup) findViewById(R.id.coupon_list_frame)).addView(couponListView,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The one header row that item clicks count with: position 1 is the first coupon.
		couponListView.addHeaderView(new View(this), null, false);
		couponListView.setOnItemClickListener(new CouponItemClickListener(this));
		// The filtered list comes in one go: there is no next page to offer.
		couponListView.isLastPage = filtered;
		couponListView.stopLoadMore();
		couponListView.setOnLoadMoreListener(new Runnable() {
			@Override
			public void run() {
				currentPage++;
				new Thread(new CouponDataReloader(MyCouponActivity.this)).start();
			}
		});
		findViewById(R.id.coupon_draw).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Dialog dialog = new Dialog(MyCouponActivity.this);
				dialog.setContentView(R.layout.coupon_code_dialog);
				EditText input = (EditText) dialog.findViewById(R.id.coupon_code_input);
				dialog.findViewById(R.id.coupon_code_ok).setOnClickListener(
						new CouponCodeSubmitListener(MyCouponActivity.this, input, dialog));
				dialog.findViewById(R.id.coupon_code_cancel).setOnClickListener(
						new DialogDismissListener(MyCouponActivity.this, dialog));
				dialog.show();
			}
		});
		new Thread(new CouponDataLoader(this)).start();
	}

	/** Loads the list on the calling thread: the filtered list, or the current page. */
	public static void loadCoupons(MyCouponActivity activity) {
		if (activity.filtered)
			new CouponListFetchTask(activity).run();
		else
			new CouponPageFetchTask(activity).run();
	}

	/** Loads the list again from its first page. */
	public static void refresh(MyCouponActivity activity) {
		activity.currentPage = 1;
		new Thread(new CouponDataReloader(activity)).start();
	}

	/** Shows the loaded pages: page 1 gets a new adapter, a later page was appended to the list shown. */
	public static void refreshList(MyCouponActivity activity) {
		activity.couponListView.setVisibility(View.VISIBLE);
		activity.emptyView.setVisibility(View.GONE);
		if (activity.currentPage > 1 && activity.couponAdapter != null) {
			activity.couponAdapter.notifyDataSetChanged();
		} else {
			activity.couponAdapter = new CouponListAdapter(activity, activity, activity.coupons);
			activity.couponListView.setAdapter(activity.couponAdapter);
		}
		activity.couponListView.stopLoadMore();
	}

	public static void drawCoupon(MyCouponActivity activity, String code) {
		activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.tips_loading), false, true);
		new Thread(new CouponDrawTask(activity, code)).start();
	}

	/** Tells which coupon was drawn; its OK loads the list again. */
	public static void showDrawResult(MyCouponActivity activity, CouponItem coupon) {
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.coupon_draw_result);
		((TextView) dialog.findViewById(R.id.coupon_draw_message)).setText(activity.getString(R.string.coupon_drawn,
				coupon.title));
		dialog.findViewById(R.id.coupon_draw_ok).setOnClickListener(new DismissAndRefreshListener(activity, dialog));
		dialog.show();
	}

	/** Accepts the offered coupon with the log id. */
	public static void acceptCoupon(MyCouponActivity activity, int id) {
		new Thread(new CouponAcceptTask(activity, id)).start();
	}

	/** Rejects the offered coupon with the log id. */
	public static void rejectCoupon(MyCouponActivity activity, int id) {
		new Thread(new CouponRejectTask(activity, id)).start();
	}

	public static Context getContext(MyCouponActivity activity) {
		return activity.context;
	}

	public static Handler getHandler(MyCouponActivity activity) {
		return activity.handler;
	}

	public static ProgressDialog getProgressDialog(MyCouponActivity activity) {
		return activity.progressDialog;
	}

	public static XListView getCouponListView(MyCouponActivity activity) {
		return activity.couponListView;
	}

	public static View getEmptyView(MyCouponActivity activity) {
		return activity.emptyView;
	}

	public static ArrayList getCoupons(MyCouponActivity activity) {
		return activity.coupons;
	}

	public static void setCoupons(MyCouponActivity activity, ArrayList coupons) {
		activity.coupons = coupons;
	}

	public static ArrayList getFilteredCoupons(MyCouponActivity activity) {
		return activity.filteredCoupons;
	}

	public static void setFilteredCoupons(MyCouponActivity activity, ArrayList coupons) {
		activity.filteredCoupons = coupons;
	}

	public static int getCurrentPage(MyCouponActivity activity) {
		return activity.currentPage;
	}

	public static void setCurrentPage(MyCouponActivity activity, int page) {
		activity.currentPage = page;
	}

	public static int getPageCount(MyCouponActivity activity) {
		return activity.pageCount;
	}

	public static void setPageCount(MyCouponActivity activity, int count) {
		activity.pageCount = count;
	}

	public static CouponListResponse getResponse(MyCouponActivity activity) {
		return activity.response;
	}

	public static void setResponse(MyCouponActivity activity, CouponListResponse response) {
		activity.response = response;
	}
}
