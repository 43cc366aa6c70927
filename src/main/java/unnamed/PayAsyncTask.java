/*
 * Fetches payment details in the background, then starts the chosen payment flow on the UI thread.
 * fetchPayment requests PayGet with the order parameters, stores the parsed PayOrderResult on the
 * activity and returns whether its status succeeded. onPostExecute reads that stored result. Pay
 * type 1 goes through OrderSubmitter with the activity's pay handler. Pay type 2 starts CardPayApi
 * and asks for confirmation when it returns nonzero. A failed fetch only closes the progress
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3692580.PaylistActivity;
import cn.zhui.client3692580.R;

public final class PayAsyncTask extends AsyncTask {
	final PaylistActivity activity;

	private PayParams params;
	private Context context;
	/**
	 * Sent as PayType in the request and used again to pick the branch in onPostExecute.
	 */
	private int payType;

	@Override
	protected final Boolean doInBackground(Object[] args) {
		return fetchPayment();
	}

	@Override
	protected final void onPostExecute(Object resultObject) {
		Boolean result = (Boolean) resultObject;
		// fetchPayment always returns a non-null Boolean; false skips both payment flows and only
		// closes the loading dialog.
		if (result != true)
			activity.dismissProgressDialog();
		if (result == true) {
			try {
				switch (this.payType) {
				default:
					break;
				case 1:
					OrderSubmitter orderSubmitter = new OrderSubmitter();

					boolean success = orderSubmitter.pay(PaylistActivity.getPayInfo(activity).orderInfo,
							PaylistActivity.getPayHandler(activity), 1, activity);
					// When the submitter reports success, the loading dialog is replaced by a new
					// ord_processing progress dialog stored on the activity.
					if (success) {
						activity.dismissProgressDialog();
						PaylistActivity.setProgressDialog(activity, Logger.showProgress(activity, null,
								activity.getString(R.string.ord_processing), false));
					}
					break;
				case 2:
					activity.dismissProgressDialog();
					String orderInfo = PaylistActivity.getPayInfo(activity).orderInfo;
					int flags = CardPayApi.startPay(activity, null, null, orderInfo, "00");
					// A nonzero return from startPay opens a yes/no dialog whose buttons go to
					// PayConfirmListener and PayCancelListener.
					if (flags != 0) {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity);
						alertDialogBuilder
								.setIcon(R.drawable.ic_launcher)
								.setTitle(R.string.ord_confirm_alert)
								.setMessage(R.string.ord_card_pay_load)
								.setPositiveButton(R.string.btn_yes,
										new PayConfirmListener(this))
								.setNegativeButton(R.string.btn_no,
										new PayCancelListener(this));
						alertDialogBuilder.create().show();
					}
					break;
				}

			} catch (Exception e) {
				// An exception from either flow becomes an ord_pay_del_alert toast, so it does not
				// propagate out of onPostExecute.
				Toast.makeText(this.activity, R.string.ord_pay_del_alert, Toast.LENGTH_SHORT).show();
			}
		}
		super.onPostExecute(resultObject);
	}

	public PayAsyncTask(PaylistActivity activity, PayParams params, Context context,
			int payType) {
		super();
		this.activity = activity;
		this.params = params;
		this.context = context;
		this.payType = payType;
	}

	private Boolean fetchPayment() {
		boolean success = true;
		try {
			PaylistActivity activity = this.activity;
			Context context = this.context;
			PayParams params = this.params;
			int payType = this.payType;

			String payUrl = params.serverUrl;
			StringBuilder urlBuilder = new StringBuilder();

			urlBuilder.append(AppConfig.getBaseUrl(context, payUrl)).append("/pay/PayGet.").append(AppConfig.pageExtension)
					.append("?ActionID=").append(params.actionId)
					.append("&SourceID=").append(params.sourceId)
					.append("&ZID=").append(params.zid)
					.append(params.extraParams)
					.append("&PayType=").append(payType)
					.append("&UIControl=").append(params.uiControl)
					.append(AppConfig.getCommonParams(context));
			String url = urlBuilder.toString();
			// The request mode is passed through unchanged, and its sign sets the next flag:
			// requestMode 0 gives true, -1 gives false.
			PaylistActivity.setPayInfo(activity, new PayOrderResult(HttpClient.request(context, url, params.requestMode,
					params.requestMode >= 0, false)));
			if (PaylistActivity.getPayInfo(this.activity).status.success != true) {
				success = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}
}
