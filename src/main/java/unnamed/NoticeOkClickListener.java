/*
 * OK button of the update notice. It stores the notice id and check date under NotifyLastID and
 * NotifyLastCheckDate. If the notice URL is non-empty, it then opens that URL with a VIEW intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3692580.main;

final class NoticeOkClickListener implements DialogInterface.OnClickListener {
	private UpdateNoticeTask owner;

	NoticeOkClickListener(UpdateNoticeTask owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		main.getPrefs().putString("NotifyLastID", this.owner.notifyId);
		main.getPrefs().putString("NotifyLastCheckDate", this.owner.notifyDate);
		if (!this.owner.url.equals("")) {
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.owner.url));
			this.owner.activity.startActivity(intent);
		}
	}
}
