/*
 * Row view that inflates the checkbox_item layout into itself and exposes its checkbox as a public
 * field.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.ActionView;

public final class CheckBoxLayout extends LinearLayout {

	public CheckBox checkBox;

	public CheckBoxLayout(ActionView actionView, Context context) {
		super(context);
		inflate(context, R.layout.checkbox_item, this);
		checkBox = (CheckBox) findViewById(R.id.checkbox);
	}
}
