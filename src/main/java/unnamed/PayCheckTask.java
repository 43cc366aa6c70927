/*
 * Asks the server on a worker thread whether the order payment has arrived, using the activity's
 * TID and TIDs. It posts the outcome to the activity's handler so the follow-up runs on that
 * handler's thread. PaySuccessRunnable is posted only when the status succeeded and the result
 * reports paid. Anything else, including an exception, posts PayCheckFailedRunnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3692580.WeShopPayActivity;

final class PayCheckTask
implements Runnable
{
	final PayCheckDialogListener owner;
	final DialogInterface dialog;

	PayCheckTask(PayCheckDialogListener owner, DialogInterface dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}
	public final void run() {
		try {
			WeShopPayActivity activity = owner.activity;
			long tid = WeShopPayActivity.getTid(owner.activity);
			String tids = WeShopPayActivity.getTids(owner.activity);
			String url = AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderPayCheck." + AppConfig.pageExtension + "?TID=" + tid + "&TIDs=" + tids + AppConfig.getCommonParams(activity);
			PayCheckResult result = new PayCheckResult(HttpClient.request(activity, url, 0, true, false));
			if ((result.status.success) && (result.paid))
			{
				WeShopPayActivity.getHandler(owner.activity).post(new PaySuccessRunnable(this));
			}
			else
			{
				WeShopPayActivity.getHandler(owner.activity).post(new PayCheckFailedRunnable(this));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Payment that cannot be confirmed counts as not arrived; the user may check again.
			WeShopPayActivity.getHandler(owner.activity).post(new PayCheckFailedRunnable(this));
		}
	}
}
