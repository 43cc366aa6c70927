/*
 * Intercepts WebView downloads in the main activity by asking the user first. The confirm listener
 * receives the download URL, and the cancel listener receives only this listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.main;

public final class DownloadPromptListener implements DownloadListener {
    final main activity;

	public DownloadPromptListener(main activity) {
	    this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
			// Nothing is downloaded here; whatever happens next is up to the two button listeners.
			new AlertDialog.Builder(activity).setIcon(R.drawable.main_icon).setTitle(R.string.show_error).setMessage(R.string.download_protmt).setPositiveButton(R.string.ok_run, new DownloadConfirmClickListener(this, url)).setNegativeButton(R.string.no_retry, new DownloadCancelClickListener(this)).show();
	}
}
