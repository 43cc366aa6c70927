package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** Hands a file that the site links to over to the system to download. */
final class HtmlDownloadListener implements DownloadListener {
	private HtmlModeInitTask initTask;

	HtmlDownloadListener(HtmlModeInitTask initTask) {
		this.initTask = initTask;
	}

	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		initTask.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
