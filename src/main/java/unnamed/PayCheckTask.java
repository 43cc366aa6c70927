package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3692580.WeShopPayActivity;

/**
 * Asks the server whether the order TID and TIDs are paid, then posts the outcome to the
 * activity's handler.
 */
final class PayCheckTask
implements Runnable
{
	final PayCheckDialogListener owner;
	final DialogInterface dialog;

	PayCheckTask(PayCheckDialogListener owner, DialogInterface dialog2)
	{
		this.owner = owner;
		dialog = dialog2;
	}
	public final void run() {
		try {
			WeShopPayActivity localWeShopPayActivity2 = owner.activity;
			long l = WeShopPayActivity.getTid(owner.activity);
			String str1 = WeShopPayActivity.getTids(owner.activity);
			String str2 = AppConfig.getBaseUrl(localWeShopPayActivity2, "") + "/weshop/order/WsOrderPayCheck." + AppConfig.pageExtension + "?TID=" + l + "&TIDs=" + str1 + AppConfig.getCommonParams(localWeShopPayActivity2);
			PayCheckResult localPayCheckResult = new PayCheckResult(HttpClient.request(localWeShopPayActivity2, str2, 0, true, false));
			// The request status and the paid flag must both be true; anything else goes to the
			// failure runnable.
			if ((localPayCheckResult.status.success) && (localPayCheckResult.paid))
			{
				// Results go through the activity's handler instead of touching the dialog or
				// activity from this thread.
				WeShopPayActivity.getHandler(owner.activity).post(new PaySuccessRunnable(this));
			}
			else
			{
				WeShopPayActivity.getHandler(owner.activity).post(new PayCheckFailedRunnable(this));
			}
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
			// Payment that cannot be confirmed counts as not arrived; the user may check again.
			WeShopPayActivity.getHandler(owner.activity).post(new PayCheckFailedRunnable(this));
		}
	}
}
