/*
 * One menu entry: the label shown in its row and the action number that picks its click handler.
 */
package unnamed;

import cn.zhui.client3692580.OptionListActivity;

public final class OptionItem {
	String label = "";
	int action = 0;
	public OptionItem(OptionListActivity activity, String label, int action) {
		this.label = label;
		this.action = action;
	}
}
