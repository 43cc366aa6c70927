/*
 * Receives a payment result string in a message with what 1, dismisses the loading dialog and
 * reacts to the outcome. A verify result of 1 is checked first and shows a
 * waiting-for-confirmation alert. Status {9000} sets the result, finishes the activity and opens
 * BaseActivity with buyok true. Any other status shows the matching alpay_error_ string.
 */
package unnamed;

import cn.zhui.client3692580.R;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.WeShopPayActivity;

public final class WeShopPayResultHandler extends Handler
{
	private WeShopPayActivity activity;

	public WeShopPayResultHandler(WeShopPayActivity activity) {
		super();
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		try {
			String result = (String)msg.obj;
			switch (msg.what)
			{
			case 1:
				this.activity.dismissLoadingDialog();
				try {
					// the status code is the "{...}" part following resultStatus=
					int index = result.indexOf("resultStatus=") + "resultStatus=".length();
					int end = result.indexOf("}", index)+1;
					String status = result.substring(index, end);
					PayResultParser parser = new PayResultParser(result);
					int verifyResult = parser.verify(WeShopPayActivity.getPayResult(activity).verifyKey);
					if (verifyResult == 1){
						Logger.showAlert(activity, activity.getString(R.string.dialog_title_jsalert), activity.getResources().getString(R.string.alpay_status_waite_confirm), android.R.drawable.ic_dialog_alert);
						break;
					}else if(status.equals("{9000}")){
						// A request code of 60235 is returned as the result. Any other request
						// code returns 1.
						if (WeShopPayActivity.getRequestCode(activity) != 60235)
							activity.setResult(1);
						else {
							activity.setResult(60235);
						}
						activity.finish();
						Intent intent = new Intent(activity.getBaseContext(), BaseActivity.class);
						ActionItem actionItem = new ActionItem();
						actionItem.type = 200003;
						intent.putExtra("buyok", true);
						intent.putExtra("toUID", WeShopPayActivity.getToUid(activity));
						intent.putExtra("ActionItem", actionItem);
						activity.startActivityForResult(intent, 60234);
						break;
					}else {
						// Stripping the braces turns a status such as {123} into 123, which names
						// the string resource alpay_error_123.
						String errorKey = status.substring(1, status.length()-1);
						int errorId = activity.getResources().getIdentifier("alpay_error_" +errorKey, "string", activity.getPackageName());
						// When no such resource exists, getIdentifier returns 0 and getString
						// throws, so the catch below shows the raw result text.
						String errorMsg = activity.getString(errorId);
						Logger.showAlert(activity, activity.getString(R.string.dialog_title_jsalert), errorMsg, R.drawable.ic_dialog_close);
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
					Logger.showAlert(activity, activity.getString(R.string.dialog_title_jsalert), result, R.drawable.ic_dialog_close);
					break;
				}
			default:
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
