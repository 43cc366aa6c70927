package cn.zhui.client3692580.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import unnamed.ActionItem;
import unnamed.DismissOrderDialogListener;
import unnamed.ScrollStateTracker;
import unnamed.OrderGroup;
import unnamed.OrderHomeClickListener;
import unnamed.OrderItem;
import unnamed.OrderListAdapter;
import unnamed.OrderListLoader;
import unnamed.OrderListRenderer;
import unnamed.OrderListResult;
import unnamed.ScrollListener;

import java.util.ArrayList;

/** "My orders": the user's orders by shop, 20 a page; the next page loads when the list reaches its end. */
public class WeShopMyOrderView extends LinearLayout implements ScrollListener {
	private static final int PAGE_SIZE = 20;
	private BaseActivity activity;
	private OrderListResult orderResult;
	/** Every group loaded so far; also the adapter's list. */
	private ArrayList orderGroups = new ArrayList();
	private int page;
	private boolean loading;
	private OrderListAdapter adapter;
	private ListView listView;
	private View loadingView;
	private ScrollStateTracker scrollTracker;
	private Handler handler;

	public WeShopMyOrderView(Context context) {
		super(context);
	}

	/** Builds the list and loads its first page. */
	public void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		setOrientation(VERTICAL);
		LayoutInflater.from(activity).inflate(R.layout.weshop_my_order, this);
		handler = new Handler(Looper.getMainLooper());
		listView = (ListView) findViewById(R.id.my_order_list);
		loadingView = findViewById(R.id.my_order_loading);
		scrollTracker = new ScrollStateTracker(this);
		listView.setOnScrollListener(scrollTracker);
		findViewById(R.id.my_order_home).setOnClickListener(new OrderHomeClickListener(this));
		loadPage(1);
	}

	private void loadPage(int page) {
		this.page = page;
		loading = true;
		loadingView.setVisibility(VISIBLE);
		new Thread(new OrderListLoader(this)).start();
	}

	/** At the end of the list, loads the next page unless the last one was not full. */
	public void onScroll(int firstVisible, int visibleCount, int totalCount) {
		if (!loading && orderResult != null && orderResult.groups.size() >= PAGE_SIZE && totalCount > 0
				&& firstVisible + visibleCount >= totalCount)
			loadPage(page + 1);
	}

	/** Shows one order: its shop, date, state and goods. */
	public void showOrder(OrderGroup order) {
		StringBuilder text = new StringBuilder(order.date).append('\n').append(order.status.getText());
		for (Object item : order.items)
			text.append('\n').append(((OrderItem) item).subtitle);
		new AlertDialog.Builder(activity).setTitle(order.shopName).setMessage(text)
				.setPositiveButton(R.string.common_ok, new DismissOrderDialogListener(this)).show();
	}

	public static BaseActivity getActivity(WeShopMyOrderView view) {
		return view.activity;
	}

	public static OrderListResult getOrderResult(WeShopMyOrderView view) {
		return view.orderResult;
	}

	public static void setOrderResult(WeShopMyOrderView view, OrderListResult result) {
		view.orderResult = result;
	}

	public static ArrayList getOrderGroups(WeShopMyOrderView view) {
		return view.orderGroups;
	}

	public static int getPage(WeShopMyOrderView view) {
		return view.page;
	}

	public static void setLoading(WeShopMyOrderView view, boolean loading) {
		view.loading = loading;
	}

	public static OrderListAdapter getAdapter(WeShopMyOrderView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopMyOrderView view, OrderListAdapter adapter) {
		view.adapter = adapter;
	}

	public static ListView getListView(WeShopMyOrderView view) {
		return view.listView;
	}

	public static View getLoadingView(WeShopMyOrderView view) {
		return view.loadingView;
	}

	public static ScrollStateTracker getScrollTracker(WeShopMyOrderView view) {
		return view.scrollTracker;
	}

	public static Handler getHandler(WeShopMyOrderView view) {
		return view.handler;
	}

	/** How an order's action opens: "1", for a result. */
	public static String getActionTarget(WeShopMyOrderView view) {
		return "1";
	}

	/** Shows the message with a button that closes it. */
	public static void showError(WeShopMyOrderView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.common_ok, new DismissOrderDialogListener(view)).show();
	}

	/** Called on the loader's thread: the page is drawn on the UI thread. */
	public static void showOrders(WeShopMyOrderView view) {
		view.handler.post(new OrderListRenderer(view));
	}
}
