/*
 * Retry button of the load error dialog: it sets the loading flag and then starts the main load
 * task on a new thread, the same way the location listener does.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3692580.main;

final class RetryLoadClickListener implements DialogInterface.OnClickListener {
	private LoadErrorTask owner;

	RetryLoadClickListener(LoadErrorTask owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Logger.log("loadContent Start 4");
		main.setLoading(this.owner.activity, true);
		new Thread(main.getLoadTask(this.owner.activity)).start();
	}
}
