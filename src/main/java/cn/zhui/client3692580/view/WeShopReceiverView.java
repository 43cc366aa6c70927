/*
 * One layout serves both screens. bind shows the form or the list according to the action's type,
 * but always requests WsReceiverList, whose one answer fills both the address list and the city
 * spinner. Every network call goes through request, which builds the URL, runs the call on a new
 * thread and calls the Answer on the UI thread only when StatusInfo reports success. The receivers
 * and cityIds lists run parallel to the list rows and the spinner items, so a position picks its
 * object. Both outcomes end in finish, which sets the activity's result and closes the activity.
 */
package cn.zhui.client3692580.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.HttpClient;
import unnamed.JsonResponse;
import unnamed.JsonStatusResult;
import unnamed.ReceiverAddress;

import org.json.JSONArray;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * The receiver screens of the order confirmation. Type 210 lists the user's addresses and returns
 * the one tapped (result 10002); type 211 is the form of a new address, which it saves and returns
 * (result 10003). Either comes back as "ReceiverInfo".
 */
public class WeShopReceiverView extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
	private BaseActivity activity;
	/**
	 * Same order as the list rows, so onItemClick can index it by position.
	 */
	private ArrayList<ReceiverAddress> receivers = new ArrayList<ReceiverAddress>();
	/**
	 * Parallel to the spinner names: cityIds.get(i) is the id of spinner item i.
	 */
	private ArrayList<Integer> cityIds = new ArrayList<Integer>();

	public WeShopReceiverView(Context context) {
		super(context);
	}

	/** Builds the list (210) or the form (211) and loads the addresses and the cities. */
	public void bind(final BaseActivity activity, final ActionItem item) {
		this.activity = activity;
		setOrientation(VERTICAL);
		LayoutInflater.from(activity).inflate(R.layout.weshop_receiver, this);
		// Any type other than 211 is treated as the list.
		final boolean form = item.type == 211;
		// Only the chosen part is made visible here; the other keeps the visibility set in the
		// layout.
		findViewById(form ? R.id.receiver_form : R.id.receiver_list).setVisibility(VISIBLE);
		findViewById(R.id.receiver_save).setOnClickListener(this);
		((ListView) findViewById(R.id.receiver_list)).setOnItemClickListener(this);
		// An empty parameter string leaves only the common parameters after "?".
		request("/weshop/receiver/WsReceiverList", "", new Answer() {
			public void done(JsonResponse json) {
				JSONArray list = json.optJSONArray("Receivers");
				ArrayList<String> lines = new ArrayList<String>();
				// A missing Receivers array leaves both receivers and the shown list empty.
				for (int i = 0; list != null && i < list.length(); i++) {
					ReceiverAddress receiver = new ReceiverAddress(list.optJSONObject(i));
					receivers.add(receiver);
					// Row text: name, two spaces, mobile, a line break, then the detail.
					lines.add(receiver.name + "  " + receiver.mobile + "\n" + receiver.detail);
				}
				((ListView) findViewById(R.id.receiver_list)).setAdapter(new ArrayAdapter<String>(activity,
						android.R.layout.simple_list_item_1, lines));
				// Cities come from the same answer, so the spinner is filled only when the list
				// request succeeds.
				list = json.optJSONArray("Cities");
				ArrayList<String> names = new ArrayList<String>();
				for (int i = 0; list != null && i < list.length(); i++) {
					// Ids and names are added together so their indexes match.
					cityIds.add(Integer.valueOf(list.optJSONObject(i).optInt("CityID")));
					names.add(list.optJSONObject(i).optString("Name"));
				}
				((Spinner) findViewById(R.id.receiver_city)).setAdapter(new ArrayAdapter<String>(activity,
						android.R.layout.simple_spinner_item, names));
			}
		});
	}

	/** 210: the tapped address goes back. */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes receivers, which holds the rows in the same order.
		finish(10002, receivers.get(position));
	}

	/** 211: saves the new address, which then goes back. */
	public void onClick(View v) {
		// -1 when the spinner has no selection, for example when no cities were loaded; CityID 0
		// is then sent.
		int city = ((Spinner) findViewById(R.id.receiver_city)).getSelectedItemPosition();
		// Each field is URL-encoded so a space or "&" cannot break the query; a name "A&B" is sent
		// as "A%26B".
		String params = "&Name=" + URLEncoder.encode(text(R.id.receiver_name)) + "&Mobile=" + URLEncoder.encode(text(R.id.receiver_mobile))
				+ "&Phone=" + URLEncoder.encode(text(R.id.receiver_phone)) + "&Detail=" + URLEncoder.encode(text(R.id.receiver_detail))
				+ "&CityID=" + (city < 0 ? 0 : cityIds.get(city).intValue());
		request("/weshop/receiver/WsReceiverAdd", params, new Answer() {
			public void done(JsonResponse json) {
				// The saved address is built from the answer's Receiver object and goes back with
				// result 10003.
				finish(10003, new ReceiverAddress(json.getObject("Receiver")));
			}
		});
	}

	private String text(int id) {
		return ((EditText) findViewById(id)).getText().toString();
	}

	private void finish(int resultCode, ReceiverAddress receiver) {
		// The address travels on the result Intent as ReceiverInfo; finishing hands it to the
		// screen that started this one.
		activity.setResult(resultCode, new Intent().putExtra("ReceiverInfo", receiver));
		activity.finish();
	}

	/** What to do with a successful answer. */
	private interface Answer {
		void done(JsonResponse json);
	}

	/** Requests the path on a worker thread; the answer is handled on the UI thread, a refusal shown. */
	private void request(String path, String params, final Answer answer) {
		// params sits between "?" and the common parameters, so it is empty or carries its own
		// leading "&".
		final String url = AppConfig.getBaseUrl(activity, "") + path + "." + AppConfig.pageExtension + "?" + params
				+ AppConfig.getCommonParams(activity);
		new Thread(new Runnable() {
			public void run() {
				JsonResponse result;
				try {
					// Any exception becomes null, which later shows the network error toast.
					result = HttpClient.request(activity, url, 0, true, false);
				} catch (Exception e) {
					result = null;
				}
				final JsonResponse json = result;
				activity.runOnUiThread(new Runnable() {
					public void run() {
						// No answer means no status; with an answer, the success flag picks
						// between the callback and a toast of the server's message.
						JsonStatusResult status = json == null ? null : new JsonStatusResult(json.getObject("StatusInfo"));
						if (status != null && status.success)
							answer.done(json);
						else
							Toast.makeText(activity, status == null ? activity.getString(R.string.err_network) : status.message,
									Toast.LENGTH_SHORT).show();
					}
				});
			}
		}).start();
	}
}
