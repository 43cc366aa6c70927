/*
 * Plain holder of a label and a value, where the key argument becomes the label.
 */
package unnamed;

import cn.zhui.client3692580.view.ActionView;

public final class LabelValuePair {
	public String label;
	public String value;

	public LabelValuePair(ActionView actionView, String key, String value) {
		this.label = key;
		this.value = value;
	}
}
