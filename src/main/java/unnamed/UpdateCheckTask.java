/*
 * Checks for an app update on a background thread. It requests Update with the common parameters,
 * wraps the reply in UpdateResponse and posts one of three runnables to the activity's handler. On
 * success that is UpdateInfoRunnable with a summary and the download URL. On a failed status it is
 * UpdateFailureRunnable with the response. If anything throws, it is UpdateErrorRunnable with the
 * exception.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3692580.R;

final class UpdateCheckTask implements Runnable {
	final UpdateOptionClickListener host;

	UpdateCheckTask(UpdateOptionClickListener host) {
		this.host = host;
	}

	@Override
	public final void run() {
		try {
			Context context = host.owner.activity;
			StringBuilder urlBuilder = new StringBuilder();
			urlBuilder.append(AppConfig.getBaseUrl(context, "")).append("/utility/Update.")
					.append(AppConfig.pageExtension).append("?")
					.append(AppConfig.getCommonParams(context));
			String url  = urlBuilder.toString();
			UpdateResponse response = new UpdateResponse(HttpClient.request(context, url, 0, true, true));
			if (response.status.success) {
				StringBuilder contentBuilder = new StringBuilder();

				// The summary has three lines joined by \n, each a label, a full-width colon and a
				// value: current version code, new version, change log.
				contentBuilder.append(host.owner.activity.getString(R.string.app_version)).append("：")
						.append(host.owner.activity.getString(R.string.app_version_code)).append("\n")
						.append(host.owner.activity.getString(R.string.update_version)).append("：")
						.append(response.version).append("\n")
						.append(host.owner.activity.getString(R.string.update_version_change)).append("：")
						.append(response.changeLog);
				final String content = contentBuilder.toString();
				url = response.downloadUrl;
				host.owner.activity.handler.post(new UpdateInfoRunnable(this, content, url));
				return;
			}
			host.owner.activity.handler.post(new UpdateFailureRunnable(this, response));
			return;
		}
		catch (Exception exception) {
			host.owner.activity.handler.post(new UpdateErrorRunnable(this, exception));
			return;
		}
	}

}
