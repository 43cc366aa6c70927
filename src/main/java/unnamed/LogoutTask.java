/*
 * Sends the logout request on a background thread and reports back through the activity's handler.
 * Only the StatusInfo object of the reply is read, and its success flag chooses
 * LogoutSuccessRunnable or LogoutFailureRunnable.
 */
package unnamed;

import android.content.Context;

final class LogoutTask implements Runnable {
	final LogoutClickListener owner;

	LogoutTask(LogoutClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			Context context = owner.owner.owner.activity;
			StringBuilder urlBuilder = new StringBuilder();
			urlBuilder.append(AppConfig.getBaseUrl(context, "")).append("/weshop/login/WsUserLogout.")
					.append(AppConfig.pageExtension).append("?")
					.append(AppConfig.getCommonParams(context));

			JsonStatusResult status = new JsonStatusResult(HttpClient.request(context, urlBuilder.toString(), 0, true, false).getObject("StatusInfo"));
			if (status.success)
				owner.owner.owner.activity.handler.post(new LogoutSuccessRunnable(this));
			else
				owner.owner.owner.activity.handler.post(new LogoutFailureRunnable(this));
			return;
		}
		catch (Exception exception) {
			exception.printStackTrace();
			// An exception is reported the same way as a failed status, so the progress dialog is
			// still closed.
			owner.owner.owner.activity.handler.post(new LogoutFailureRunnable(this));
		}
	}
}
