package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.zhui.client3692580.MyApplication;

/**
 * The confirm button of a page's download prompt: hands the file's URL over to the system to
 * download. The download listener argument is not kept.
 */
public final class DownloadConfirmClickListener implements DialogInterface.OnClickListener {
	private String url;

	public DownloadConfirmClickListener(DownloadListener listener, String url) {
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
