/*
 * Sends the user's argue message for an order to the server on a worker thread. On success it
 * closes the screen; on failure it shows the server's message in a toast. It reads the order query
 * and the input text from the owning listener's activity, and any exception counts as a network
 * error.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask
implements Runnable
{
	private ArgueSubmitListener owner;

	ArgueSubmitTask(ArgueSubmitListener owner)
	{
		this.owner = owner;
	}
	public final void run() {
		try {
			WeShopArgueActivity activity = owner.activity;
			String query = WeShopArgueActivity.getOrderParams(owner.activity).queryString;
			String message = WeShopArgueActivity.getArgueInput(owner.activity).getText().toString();
			// The URL is the base URL and the WsOrderArgue page with the configured extension,
			// then the order query string, then msg= with the encoded text, and the common
			// parameters last.
			StringBuilder urlBuilder = new StringBuilder().append(AppConfig.getBaseUrl(activity, "")).append("/weshop/order/WsOrderArgue.").append(AppConfig.pageExtension).append("?").append(query).append("&msg=");
			// Encoding keeps characters such as spaces or & in the message from breaking the query
			// string.
			urlBuilder.append(URLEncoder.encode(message));
			urlBuilder.append(AppConfig.getCommonParams(activity));
			String url = urlBuilder.toString();
			// Only the StatusInfo object of the response is used. Its success flag picks the
			// branch below.
			final JsonStatusResult status = new JsonStatusResult(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
			WeShopArgueActivity.getProgressDialog(owner.activity).dismiss();
			if (!status.success) {
				// a toast can only be shown from the UI thread
				owner.activity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(owner.activity, status.message, Toast.LENGTH_SHORT).show();
					}
				});
			} else {
				// 60235 is handed back to the calling screen as the result code before this screen
				// closes.
				owner.activity.setResult(60235);
				owner.activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopArgueActivity.getProgressDialog(owner.activity).dismiss();
			// The message was not sent: the user is told, and the screen stays for another try.
			owner.activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(owner.activity, R.string.err_network, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
