package cn.zhui.client3692580;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.PayOrderResult;
import unnamed.PayDismissListener;
import unnamed.PayParams;
import unnamed.PayResultHandler;
import unnamed.PaylistAdapter;
import unnamed.PaylistItem;

/**
 * The ways to pay for the action that opened it (extra "ActionItem"): the wallet app (1) or the
 * bank card plug-in (2). Once paid it closes with the result code params.uiControl (extra
 * "UIControl", 1 when absent).
 */
public class PaylistActivity extends Activity {
	public ArrayList payItems = new ArrayList();
	public PayParams params;
	private PayOrderResult payInfo;
	private Handler payHandler;
	private Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payHandler = new PayResultHandler(this);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		params = new PayParams();
		params.serverUrl = item.serverType;
		params.actionId = item.actionId;
		params.sourceId = item.sourceId;
		params.zid = item.zid;
		params.extraParams = item.actionParam == null ? "" : item.actionParam;
		params.requestMode = item.cacheTime;
		params.uiControl = getIntent().getIntExtra("UIControl", 1);
		payItems.add(new PaylistItem(this, getString(R.string.pay_type_1), 1));
		payItems.add(new PaylistItem(this, getString(R.string.pay_type_2), 2));
		setTitle(R.string.ord_confirm_alert);
		setContentView(R.layout.paylist);
		((ListView) findViewById(R.id.paylist_list)).setAdapter(new PaylistAdapter(this, this));
	}

	/** The card plug-in's answer ("pay_result": success, fail or cancel); its OK closes the pay list. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null || data.getStringExtra("pay_result") == null)
			return;
		String result = data.getStringExtra("pay_result");
		int message = result.equalsIgnoreCase("success") ? R.string.card_pay_success
				: result.equalsIgnoreCase("cancel") ? R.string.card_pay_cancel : R.string.card_pay_fail;
		new AlertDialog.Builder(this).setTitle(R.string.ord_confirm_alert).setMessage(message)
				.setPositiveButton(R.string.common_ok, new PayDismissListener(this)).show();
	}

	/** Closes the loading or processing dialog, if one is shown. */
	public void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	public static void setProgressDialog(PaylistActivity activity, Dialog dialog) {
		activity.progressDialog = dialog;
	}

	public static PayOrderResult getPayInfo(PaylistActivity activity) {
		return activity.payInfo;
	}

	public static void setPayInfo(PaylistActivity activity, PayOrderResult payInfo) {
		activity.payInfo = payInfo;
	}

	public static Handler getPayHandler(PaylistActivity activity) {
		return activity.payHandler;
	}
}
