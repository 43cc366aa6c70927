package unnamed;

import android.view.View;

import cn.zhui.client3692580.R;

/** The first start-up step on the UI thread: the home screen shows that it is loading. */
final class StartupUiTask implements Runnable {
	private StartupTask startupTask;

	StartupUiTask(StartupTask startupTask) {
		this.startupTask = startupTask;
	}

	public final void run() {
		startupTask.activity.findViewById(R.id.progress).setVisibility(View.VISIBLE);
		startupTask.activity.findViewById(R.id.search_parent).setVisibility(View.GONE);
		startupTask.activity.findViewById(R.id.tips).setVisibility(View.GONE);
	}
}
