/*
 * Loads a cart from WsOrderCart on a worker thread behind a loading dialog. It then fills the
 * screen on the UI thread, or shows the network error or the server's message. After loading, the
 * totals and the public lists of seller notes, coupons and shipping rows are shared state that the
 * click and result listeners read and change through the static accessors. The submit query is
 * built in two buffers: item ids with notes, and coupon parameters. Each buffer is reset when it
 * is read, so one submit takes its additions once. A private adapter draws the shop rows, and its
 * change notice rebuilds the whole list.
 */
package cn.zhui.client3692580.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.CartRequestClickListener;
import unnamed.CartSubmitClickListener;
import unnamed.DismissCartDialogListener;
import unnamed.HttpClient;
import unnamed.LoadingDialog;
import unnamed.OrderCartData;
import unnamed.ReceiverResultListener;
import unnamed.ReceiverSelectClickListener;
import unnamed.ShippingRow;

import java.util.ArrayList;

/**
 * The order confirmation of a cart: the receiver, each shop's goods with its shipping and a note to
 * the seller, the coupons, the total, and the submit.
 */
public class WeShopOrderCartView extends LinearLayout {
	private BaseActivity activity;
	private OrderCartData cartData;
	private Dialog dialog;
	private Handler handler;
	private String cartId;
	/**
	 * Null until show runs; after that it holds "&ItemIDs=" plus the cart's ids, followed by any
	 * appended notes.
	 */
	private String cartItemIds;
	/**
	 * Starts empty, not null, so appending and reading work before any coupon is chosen.
	 */
	private String cartExtraIds = "";
	private long receiverId;
	/** The receiver whose shipping was asked for last. */
	private int selectedId;
	/**
	 * Money as doubles; shippingTotal starts at 0 and changes only through addShippingFee and
	 * setShippingTotal.
	 */
	private double goodsTotal;
	private double discountTotal;
	private double shippingTotal;
	private String totalPrefix;
	private TextView totalView;
	private TextView receiverNameView;
	private TextView receiverAddressView;
	private View emptyView;
	private ShopAdapter adapter;
	/**
	 * One note per shop in shop order, filled in show; index i matches cartData.shops index i, and
	 * the adapter depends on that.
	 */
	public ArrayList<OrderCartData.SellerComment> sellerComments = new ArrayList<OrderCartData.SellerComment>();
	/**
	 * Every coupon of the cart, in order, so getDiscountTotal can sum the ticked ones.
	 */
	public ArrayList<OrderCartData.Coupon> coupons = new ArrayList<OrderCartData.Coupon>();
	/** For each shop, its shipping line. */
	public ArrayList<ArrayList<ShippingRow>> shippingRows = new ArrayList<ArrayList<ShippingRow>>();

	public WeShopOrderCartView(Context context) {
		super(context);
	}

	/** Builds the screen and loads the cart the action names. */
	public void bind(final BaseActivity activity, final ActionItem item) {
		this.activity = activity;
		setOrientation(VERTICAL);
		LayoutInflater.from(activity).inflate(R.layout.weshop_order_cart, this);
		// Tied to the main looper, so posts from the loading thread run on the UI thread whichever
		// thread calls bind.
		handler = new Handler(Looper.getMainLooper());
		dialog = LoadingDialog.create(activity);
		totalView = (TextView) findViewById(R.id.order_cart_total);
		receiverNameView = (TextView) findViewById(R.id.order_cart_receiver_name);
		receiverAddressView = (TextView) findViewById(R.id.order_cart_receiver_address);
		emptyView = findViewById(R.id.order_cart_receiver_empty);
		final ReceiverResultListener receiverListener = new ReceiverResultListener(this);
		// Registered before loading so a receiver returned by another screen is caught; the same
		// listener also receives the cart's own receiver at the end of show.
		activity.addActivityResultListener(receiverListener);
		// Shown before the thread starts; the thread dismisses it whether the request succeeded or
		// threw.
		dialog.show();
		new Thread(new Runnable() {
			public void run() {
				OrderCartData data;
				// The URL is the base address, then the WsOrderCart page with the configured
				// extension, then the action's parameters and the common ones; any exception, from
				// network or parsing, becomes null.
				try {
					data = new OrderCartData(HttpClient.request(activity, AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderCart."
							+ AppConfig.pageExtension + "?" + item.actionParam + AppConfig.getCommonParams(activity), 0, true, false));
				} catch (Exception e) {
					data = null;
				}
				dialog.dismiss();
				// A final copy so the posted Runnable can read it.
				final OrderCartData loaded = data;
				handler.post(new Runnable() {
					public void run() {
						// Three outcomes: no data shows the network error, a refused status shows
						// the server's message, and otherwise the screen is filled.
						if (loaded == null)
							showError(WeShopOrderCartView.this, activity, activity.getString(R.string.err_network));
						else if (!loaded.result.success)
							showError(WeShopOrderCartView.this, activity, loaded.result.message);
						else
							show(loaded, receiverListener);
					}
				});
			}
		}).start();
	}

	/** Fills the screen from the loaded cart; a receiver that comes with it is taken as chosen. */
	private void show(OrderCartData data, ReceiverResultListener receiverListener) {
		// Kept for the adapter and for getCartItemIds, which rebuilds its base from
		// cartData.itemIds.
		cartData = data;
		cartId = data.cartId;
		// Base of the submit query; for itemIds "5,6" it becomes "&ItemIDs=5,6", and notes are
		// appended after it.
		cartItemIds = "&ItemIDs=" + data.itemIds;
		goodsTotal = data.goodsTotal;
		discountTotal = data.discountTotal;
		totalPrefix = data.totalPrefix;
		// One note and one placeholder shipping row per shop, in shop order, so positions line up
		// with cartData.shops; the fee starts empty.
		for (OrderCartData.Shop shop : data.shops) {
			sellerComments.add(new OrderCartData.SellerComment(shop.shopId));
			ArrayList<ShippingRow> rows = new ArrayList<ShippingRow>();
			rows.add(new ShippingRow(shop.shopId, activity.getString(R.string.order_cart_shipping_subdetail), ""));
			shippingRows.add(rows);
		}
		final LinearLayout shopList = (LinearLayout) findViewById(R.id.order_cart_shops);
		adapter = new ShopAdapter();
		// The observer must be registered before notifyDataSetChanged, or the first call would
		// draw nothing.
		adapter.registerDataSetObserver(new DataSetObserver() {
			public void onChanged() {
				// Each change rebuilds every row from scratch in a plain LinearLayout, so rows are
				// not recycled.
				shopList.removeAllViews();
				for (int i = 0; i < adapter.getCount(); i++)
					shopList.addView(adapter.getView(i, null, shopList));
			}
		});
		adapter.notifyDataSetChanged();
		LinearLayout couponList = (LinearLayout) findViewById(R.id.order_cart_coupons);
		// Each coupon's box updates the coupon and then redraws the total, so ticking a coupon
		// worth 5.00 lowers the shown total by 5.00.
		for (final OrderCartData.Coupon coupon : data.coupons) {
			coupons.add(coupon);
			CheckBox box = new CheckBox(activity);
			box.setText(coupon.title);
			box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton button, boolean checked) {
					coupon.onCheckedChanged(button, checked);
					showTotal();
				}
			});
			couponList.addView(box);
		}
		// The extra button stays hidden unless the cart came with an action.
		if (data.action != null) {
			Button action = (Button) findViewById(R.id.order_cart_action);
			action.setText(data.action.displayName);
			action.setVisibility(VISIBLE);
			action.setOnClickListener(new CartRequestClickListener(this));
		}
		// First total, before any coupon or shipping is set: goods minus the cart's discount.
		showTotal();
		findViewById(R.id.order_cart_receiver_row).setOnClickListener(new ReceiverSelectClickListener(this));
		findViewById(R.id.order_cart_submit).setOnClickListener(new CartSubmitClickListener(this));
		// A receiver sent with the cart goes through the same listener as one picked on the list
		// screen, with the list screen's result code 10002, so both paths fill the receiver views
		// the same way.
		if (data.receiver != null)
			receiverListener.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", data.receiver));
	}

	/** Total = goods − discount and ticked coupons + shipping, to two decimals. */
	private void showTotal() {
		// Example: goods 100, discount 10, a ticked coupon of 5 and shipping 8 give the prefix
		// followed by "93.00".
		totalView.setText(totalPrefix + String.format("%.2f", goodsTotal - getDiscountTotal(this) + shippingTotal));
	}

	/** One row per shop: its goods, its shipping line and the box for the note to the seller. */
	private final class ShopAdapter extends BaseAdapter {
		public int getCount() {
			// Reads cartData, so the adapter must not be asked for rows before show has stored it.
			return cartData.shops.size();
		}

		public Object getItem(int position) {
			return cartData.shops.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call inflates a fresh row; the observer passes null for convertView anyway.
			View row = LayoutInflater.from(activity).inflate(R.layout.listitem_order_cart_shop, null);
			OrderCartData.Shop shop = cartData.shops.get(position);
			// Only the shop's first shipping row is shown.
			ShippingRow shipping = shippingRows.get(position).get(0);
			((TextView) row.findViewById(R.id.order_cart_shop_name)).setText(shop.shopName);
			((TextView) row.findViewById(R.id.order_cart_shop_goods)).setText(TextUtils.join("\n", shop.lines));
			((TextView) row.findViewById(R.id.order_cart_shipping_label)).setText(shipping.label);
			((TextView) row.findViewById(R.id.order_cart_shipping_fee)).setText(shipping.fee);
			EditText comment = (EditText) row.findViewById(R.id.order_cart_comment);
			// The note text is restored from its SellerComment, so a rebuild keeps what was typed;
			// the SellerComment also listens to later edits.
			comment.setText(sellerComments.get(position).text);
			comment.addTextChangedListener(sellerComments.get(position));
			return row;
		}
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	public static OrderCartData getCartData(WeShopOrderCartView view) {
		return view.cartData;
	}

	public static Dialog getDialog(WeShopOrderCartView view) {
		return view.dialog;
	}

	public static Handler getHandler(WeShopOrderCartView view) {
		return view.handler;
	}

	/** Shows the message with a button that closes it. */
	public static void showError(WeShopOrderCartView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.common_ok, new DismissCartDialogListener(view)).show();
	}

	/** From any thread: shows, on the UI thread, that the server could not be reached. */
	public static void postNetworkError(final WeShopOrderCartView view) {
		// Posting lets a worker thread call this, because showError builds a dialog, which must be
		// done on the UI thread.
		view.handler.post(new Runnable() {
			public void run() {
				showError(view, view.activity, view.activity.getString(R.string.err_network));
			}
		});
	}

	public static String getCartId(WeShopOrderCartView view) {
		return view.cartId;
	}

	/** The cart lines and the notes added since the last read: each submit sends what it added, once. */
	public static String getCartItemIds(WeShopOrderCartView view) {
		// Needs show to have run, since cartData is read here. Example: with itemIds "5,6" and a
		// note appended, the first read returns "&ItemIDs=5,6" plus the note, and the field goes
		// back to "&ItemIDs=5,6".
		String ids = view.cartItemIds;
		view.cartItemIds = "&ItemIDs=" + view.cartData.itemIds;
		return ids;
	}

	/** The coupons added since the last read. */
	public static String getCartExtraIds(WeShopOrderCartView view) {
		String ids = view.cartExtraIds;
		// Reset to empty, so coupon parameters must be appended again before the next submit.
		view.cartExtraIds = "";
		return ids;
	}

	/** Adds a "&name=value" of the submit (a note to a seller). */
	public static void appendSubmitParam(WeShopOrderCartView view, String param) {
		// Appended to the item buffer, so it is sent with the next getCartItemIds and then
		// dropped.
		view.cartItemIds += param;
	}

	/** Adds a "&name=value" of a chosen coupon. */
	public static void appendCouponParam(WeShopOrderCartView view, String param) {
		view.cartExtraIds += param;
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		return view.receiverId;
	}

	public static void setReceiverId(WeShopOrderCartView view, long id) {
		view.receiverId = id;
	}

	public static int getSelectedId(WeShopOrderCartView view) {
		return view.selectedId;
	}

	public static void setSelectedId(WeShopOrderCartView view, int id) {
		view.selectedId = id;
	}

	public static void addShippingFee(WeShopOrderCartView view, double fee) {
		// Adds to the sum without redrawing the total view.
		view.shippingTotal += fee;
	}

	public static void setShippingTotal(WeShopOrderCartView view, double total) {
		view.shippingTotal = total;
	}

	public static double getShippingTotal(WeShopOrderCartView view) {
		return view.shippingTotal;
	}

	public static double getGoodsTotal(WeShopOrderCartView view) {
		return view.goodsTotal;
	}

	/** The cart's discount and the value of each ticked coupon that the submit sends. */
	public static double getDiscountTotal(WeShopOrderCartView view) {
		// Starts from the cart's own discount; a ticked coupon whose value is -1 adds nothing.
		// Example: discount 10 with ticked coupons of 5 and -1 gives 15.
		double total = view.discountTotal;
		for (OrderCartData.Coupon coupon : view.coupons)
			if (coupon.selected && coupon.value != -1)
				total += coupon.value;
		return total;
	}

	public static String getTotalPrefix(WeShopOrderCartView view) {
		return view.totalPrefix;
	}

	public static TextView getTotalView(WeShopOrderCartView view) {
		return view.totalView;
	}

	public static TextView getReceiverNameView(WeShopOrderCartView view) {
		return view.receiverNameView;
	}

	public static TextView getReceiverAddressView(WeShopOrderCartView view) {
		return view.receiverAddressView;
	}

	public static View getEmptyView(WeShopOrderCartView view) {
		return view.emptyView;
	}

	public static BaseAdapter getAdapter(WeShopOrderCartView view) {
		return view.adapter;
	}
}
