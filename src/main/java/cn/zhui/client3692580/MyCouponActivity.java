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
	public static void loadCoupons(MyCouponActivity a) {
		if (a.filtered)
			new CouponListFetchTask(a).run();
		else
			new CouponPageFetchTask(a).run();
	}

	/** Loads the list again from its first page. */
	public static void refresh(MyCouponActivity a) {
		a.currentPage = 1;
		new Thread(new CouponDataReloader(a)).start();
	}

	/** Shows the loaded pages: page 1 gets a new adapter, a later page was appended to the list shown. */
	public static void refreshList(MyCouponActivity a) {
		a.couponListView.setVisibility(View.VISIBLE);
		a.emptyView.setVisibility(View.GONE);
		if (a.currentPage > 1 && a.couponAdapter != null) {
			a.couponAdapter.notifyDataSetChanged();
		} else {
			a.couponAdapter = new CouponListAdapter(a, a, a.coupons);
			a.couponListView.setAdapter(a.couponAdapter);
		}
		a.couponListView.stopLoadMore();
	}

	public static void drawCoupon(MyCouponActivity a, String code) {
		a.progressDialog = ProgressDialog.show(a, null, a.getString(R.string.tips_loading), false, true);
		new Thread(new CouponDrawTask(a, code)).start();
	}

	/** Tells which coupon was drawn; its OK loads the list again. */
	public static void showDrawResult(MyCouponActivity a, CouponItem coupon) {
		Dialog dialog = new Dialog(a);
		dialog.setContentView(R.layout.coupon_draw_result);
		((TextView) dialog.findViewById(R.id.coupon_draw_message)).setText(a.getString(R.string.coupon_drawn,
				coupon.title));
		dialog.findViewById(R.id.coupon_draw_ok).setOnClickListener(new DismissAndRefreshListener(a, dialog));
		dialog.show();
	}

	/** Accepts the offered coupon with the log id. */
	public static void onFirstAction(MyCouponActivity a, int id) {
		new Thread(new CouponAcceptTask(a, id)).start();
	}

	/** Rejects the offered coupon with the log id. */
	public static void onSecondAction(MyCouponActivity a, int id) {
		new Thread(new CouponRejectTask(a, id)).start();
	}

	public static Context getContext(MyCouponActivity a) {
		return a.context;
	}

	public static Handler getHandler(MyCouponActivity a) {
		return a.handler;
	}

	public static ProgressDialog getProgressDialog(MyCouponActivity a) {
		return a.progressDialog;
	}

	public static XListView getCouponListView(MyCouponActivity a) {
		return a.couponListView;
	}

	public static View getEmptyView(MyCouponActivity a) {
		return a.emptyView;
	}

	public static ArrayList getCoupons(MyCouponActivity a) {
		return a.coupons;
	}

	public static void setCoupons(MyCouponActivity a, ArrayList coupons) {
		a.coupons = coupons;
	}

	public static ArrayList getFilteredCoupons(MyCouponActivity a) {
		return a.filteredCoupons;
	}

	public static void setFilteredCoupons(MyCouponActivity a, ArrayList coupons) {
		a.filteredCoupons = coupons;
	}

	public static int getCurrentPage(MyCouponActivity a) {
		return a.currentPage;
	}

	public static void setCurrentPage(MyCouponActivity a, int page) {
		a.currentPage = page;
	}

	public static int getPageCount(MyCouponActivity a) {
		return a.pageCount;
	}

	public static void setPageCount(MyCouponActivity a, int count) {
		a.pageCount = count;
	}

	public static CouponListResponse getResponse(MyCouponActivity a) {
		return a.response;
	}

	public static void setResponse(MyCouponActivity a, CouponListResponse response) {
		a.response = response;
	}
}
