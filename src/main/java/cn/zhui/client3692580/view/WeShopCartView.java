/*
 * Shows the user's cart as a list, plus a button that goes on to the order step. bind inflates the
 * layout, requests the cart on a new thread, and hands the answer, or null after any exception, to
 * show on the UI thread. show toasts and stops when there is no answer or the status reports
 * failure. Otherwise it fills the list, shows the empty notice when there are no items, and shows
 * the action button only when the server sent an action and the cart has items. onClick launches
 * that stored action.
 */
package cn.zhui.client3692580.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppConfig;
import unnamed.HttpClient;
import unnamed.JsonResponse;
import unnamed.JsonStatusResult;
import unnamed.ShopCartAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/** The user's shopping cart: its goods by shop, and the button that goes on to the order. */
public class WeShopCartView extends LinearLayout implements View.OnClickListener {
	private BaseActivity activity;
	/**
	 * Set only by show, and only when the answer has an Action and at least one item.
	 */
	private ActionItem cartAction;

	public WeShopCartView(Context context) {
		super(context);
	}

	/** Builds the cart screen and loads the cart the action names. */
	public void bind(final BaseActivity activity, final ActionItem item) {
		this.activity = activity;
		setOrientation(VERTICAL);
		LayoutInflater.from(activity).inflate(R.layout.weshop_cart, this);
		findViewById(R.id.cart_action).setOnClickListener(this);
		new Thread(new Runnable() {
			public void run() {
				// The URL is the base URL, the cart list path with the configured page extension,
				// the action's parameters, then the common parameters.
				final String url = AppConfig.getBaseUrl(activity, "") + "/weshop/cart/WsCartList." + AppConfig.pageExtension + "?"
						+ item.actionParam + AppConfig.getCommonParams(activity);
				JsonResponse answer;
				try {
					// Runs on the new thread, so the network call stays off the UI thread.
					answer = HttpClient.request(activity, url, 0, true, false);
				} catch (Exception e) {
					// Any exception becomes null, which show reports as a network error.
					answer = null;
				}
				final JsonResponse json = answer;
				// show touches views, so it is run back on the UI thread.
				activity.runOnUiThread(new Runnable() {
					public void run() {
						show(json);
					}
				});
			}
		}).start();
	}

	/** Shows the loaded cart, or the server's refusal. */
	private void show(JsonResponse json) {
		// StatusInfo is read only when there is an answer; a null answer leaves status null as
		// well.
		JsonStatusResult status = json == null ? null : new JsonStatusResult(json.getObject("StatusInfo"));
		if (status == null || !status.success) {
			// With no answer the message is the local network-error text; otherwise it is the
			// server's own message.
			Toast.makeText(activity, status == null ? activity.getString(R.string.err_network) : status.message, Toast.LENGTH_SHORT).show();
			return;
		}
		JSONArray items = json.optJSONArray("Items");
		// A missing Items array counts as an empty cart, so the list is empty and the empty notice
		// shows.
		if (items == null)
			items = new JSONArray();
		((ListView) findViewById(R.id.cart_list)).setAdapter(new ShopCartAdapter(this, activity, items));
		findViewById(R.id.cart_empty).setVisibility(items.length() == 0 ? VISIBLE : GONE);
		JSONObject action = json.optJSONObject("Action");
		// Both are needed: with an action but no items, the button is left as the layout has it.
		if (action != null && items.length() > 0) {
			cartAction = new ActionItem(action);
			Button button = (Button) findViewById(R.id.cart_action);
			button.setText(cartAction.displayName);
			button.setVisibility(VISIBLE);
		}
	}

	/** The button goes on to the cart's order. */
	public void onClick(View v) {
		ActionLauncher.launch(activity, cartAction, null);
	}
}
