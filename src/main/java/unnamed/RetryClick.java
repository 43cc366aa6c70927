/*
 * Retry button for the load-error dialog: marks the activity as loading again and reruns the
 * stored load task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3692580.main;

final class RetryClick implements DialogInterface.OnClickListener {
	private LoadErrorTask parent;
	RetryClick(LoadErrorTask parent) {
		this.parent = parent;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
        Logger.log("loadContent Start 5");
		main.setLoading(parent.activity, true);
		new Thread(main.getLoadTask(parent.activity)).start();
	}
}
