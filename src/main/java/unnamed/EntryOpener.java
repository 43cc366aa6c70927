/*
 * Runnable that launches a single action item from the main activity through ActionLauncher, with
 * no inner item.
 */
package unnamed;

import cn.zhui.client3692580.main;

public final class EntryOpener implements Runnable {
	private main activity;
	private ActionItem item;
	public EntryOpener(main activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
	}
	@Override
	public final void run() {
		ActionLauncher.launch(activity, item, null);
	}
}
