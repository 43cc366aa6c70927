/*
 * Handles payment result messages; only what 1 is acted on, with msg.obj as the raw result string.
 * The braced status after resultStatus= is cut out. A verify result of 1 shows a
 * wait-for-confirmation alert. Status {9000} finishes the activity with params.uiControl as the
 * result. Any other status shows a message looked up by resource name.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client3692580.PaylistActivity;
import cn.zhui.client3692580.R;

public final class PayResultHandler extends Handler {
	private PaylistActivity activity;
	public PayResultHandler(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			String result = (String) msg.obj;
			switch (msg.what) {
			case 1:
				activity.dismissProgressDialog();
				String status;
				try {
					// The status code is the "{...}" block right after "resultStatus="
					int startIndex = "resultStatus=".length() + result.indexOf("resultStatus=");
					int endIndex = result.indexOf("}", startIndex) + 1;
					status = result.substring(startIndex, endIndex);

					if (new PayResultParser(result).verify(PaylistActivity.getPayInfo(activity).verifyKey) == 1) {
						Logger
								.showAlert(activity, activity.getString(R.string.ord_confirm_alert),
										activity
												.getResources()
												.getString(R.string.alpay_status_waite_confirm),
										android.R.drawable.ic_dialog_alert);
						break;
					}
					if (status.equals("{9000}")) {
						activity.setResult(activity.params.uiControl);
						activity.finish();
						break;
					}

					String errorMessage;
					Resources resources = activity.getResources();
					StringBuilder identifierBuilder = new StringBuilder();

					// Stripping the braces gives a name such as alpay_error_1234. An unknown name
					// yields id 0, so getString throws and the catch shows the raw result; a
					// missing closing brace fails the same way.
					identifierBuilder.append("alpay_error_").append(status.substring(1, status.length() - 1));
					String identifier = identifierBuilder.toString();
					String packageName = activity.getPackageName();
					int resourceId = resources.getIdentifier(identifier, "string", packageName);
					errorMessage = activity.getString(resourceId);

					Logger.showAlert(activity, activity.getString(R.string.ord_confirm_alert),
							errorMessage, R.drawable.ic_dialog_close);
					break;
				} catch (Exception e) {
					e.printStackTrace();
					Logger.showAlert(activity, activity.getString(R.string.ord_confirm_alert), result,
							R.drawable.ic_dialog_close);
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
