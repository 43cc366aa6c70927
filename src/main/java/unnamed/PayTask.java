/*
 * Places a payment order in the background, then hands the result to the matching payment channel.
 * The background step builds the order URL, stores the parsed PayOrderResult on the activity and
 * reports success only when that result's status says so. onPostExecute reads the stored result
 * back and acts by pay type: it submits the order, starts the card payment, launches it as an
 * action, or opens the Initialize activity. A failed order ends in a short toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.WeShopPayActivity;

import com.hxcr.umspay.activity.Initialize;

/**
 * 定义异步线程--与服务器进行交互，下单
 */
public final class PayTask extends AsyncTask<Object, Void, Boolean> {
    private long tid;
    private String tids;
    private Context context;
    private int payType;
    final WeShopPayActivity activity;

    public PayTask(WeShopPayActivity activity, String tids, long tid, Context context,
            int payType) {
        this.activity = activity;
        this.tid = tid;
        this.tids = tids;
        this.context = context;
        this.payType = payType;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected final void onPostExecute(Boolean result) {
        if (result) {
            try {
                ActionItem action = new ActionItem();

                switch (payType) {
                case 1:
                    OrderSubmitter submitter = new OrderSubmitter();
                    // After a successful submission, any loading dialog is replaced by one from
                    // Logger.showProgress. Type 1 opens no dialog before this.
                    if (submitter.pay(WeShopPayActivity.getPayResult(this.activity).orderInfo,
                            WeShopPayActivity.getPayCallback(this.activity), 1,
                            activity)) {
                        activity.dismissLoadingDialog();
                        WeShopPayActivity.setLoadingDialog(this.activity, Logger.showProgress(
                                activity, null, this.activity.getString(R.string.tips_loading), false));
                    }
                    break;
                case 2:
                    activity.dismissLoadingDialog();
                    String postdata = WeShopPayActivity.getPayResult(this.activity).orderInfo;
                    // A non-zero status from startPay leads to an offer to download the plug-in.
                    // OK starts DownloadClickListener's download, and Ignore only closes the
                    // offer.
                    int status = CardPayApi.startPay(this.activity, null, null, postdata, "00");
                    if (status != 0) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(this.activity);
                        alert.setIcon(R.drawable.ic_launcher)
                                .setTitle(R.string.txt_dialog_title)
                                .setMessage(R.string.tips_plugins)
                                .setPositiveButton(R.string.btn_ok, new DownloadClickListener(this.activity))
                                .setNegativeButton(R.string.btn_ignore, new DismissClickListener(this.activity));
                        alert.create().show();
                    }
                    break;
                case 3:
                	activity.dismissLoadingDialog();
                    // Types 3 and 4 are handled identically: the order info becomes the data of an
                    // action of type 10, and the pay-launched flag is set before the launch.
                    action.type = 10;
                    action.data = WeShopPayActivity.getPayResult(this.activity).orderInfo;
                    WeShopPayActivity.setPayLaunched(this.activity, true);
                    ActionLauncher.launch(context, action, null);
                    break;
                case 4:
                	activity.dismissLoadingDialog();
                    action.type = 10;
                    action.data = WeShopPayActivity.getPayResult(this.activity).orderInfo;
                    WeShopPayActivity.setPayLaunched(this.activity, true);
                    ActionLauncher.launch(context, action, null);
                    break;
                case 5:
                	activity.dismissLoadingDialog();
                	if (WeShopPayActivity.getPayResult(this.activity).orderInfo != null) {
                        // orderInfo needs at least three '|'-separated fields with a non-empty
                        // third. For example, "a|b|c" passes, while "a|b|" fails because split
                        // drops trailing empty strings.
                        String[] parts = WeShopPayActivity.getPayResult(this.activity).orderInfo.split("\\|");
                        if ((parts.length < 3) || (parts[2].equals("")) || (parts[2] == null)) {
                            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.tips_pay_info_none),
                                    Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(this.activity, Initialize.class);
                            // The whole orderInfo, not just its third field, is handed to
                            // Initialize under the extra "xml", with "istest" set to "0".
                            intent.putExtra("xml", WeShopPayActivity.getPayResult(this.activity).orderInfo);
                            intent.putExtra("istest", "0");
                            activity.startActivityForResult(intent, 0);
                        }
                    } else {
                        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.tips_pay_none),
                                Toast.LENGTH_LONG).show();
                    }
                    break;
                }
            } catch (Exception e) {
                // Any exception thrown while dispatching the result ends in the same short failure
                // toast as a failed order.
                Toast.makeText(this.activity, R.string.tips_pay_failed, Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.dismissLoadingDialog();
            Toast.makeText(this.activity, R.string.tips_pay_failed, Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    /**
     * Fetches and parses the order reply. Both an exception and a reply whose status is not
     * success give false, which sends onPostExecute down its failure branch.
     */
    private Boolean requestOrder() {
        boolean success = false;

        try {
            // For example, TID 12, TIDs "12,13" and pay type 2 give
            // .../weshop/order/WsOrderPay.<ext>?TID=12&TIDs=12,13&PayType=2, followed by the
            // common parameters.
            String url = AppConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderPay."
                    + AppConfig.pageExtension + "?TID=" + this.tid
                    + "&TIDs=" + this.tids
                    + "&PayType=" + payType + AppConfig.getCommonParams(context);
            WeShopPayActivity.setPayResult(this.activity, new PayOrderResult(HttpClient.request(
                    context, url, 0, true, false)));
            success = true;
            if (!WeShopPayActivity.getPayResult(this.activity).status
                    .success) {
                success = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    @Override
    protected final Boolean doInBackground(Object[] params) {
        return requestOrder();
    }
}
