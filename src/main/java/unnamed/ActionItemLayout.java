/*
 * Row view for an action item that inflates the action_item layout into itself and exposes its two
 * panels, icon and button as public fields for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.ActionView;

public final class ActionItemLayout extends LinearLayout {
	public RelativeLayout leftPanel;
	public RelativeLayout rightPanel;
	public ImageView icon;
	public Button actionButton;
	
	public ActionItemLayout(ActionView actionView, Context context) {
		super(context);
		// Inflating with this as the root attaches the views as children of this layout, so the
		// lookups below find them here.
		inflate(context, R.layout.action_item, this);
		leftPanel = (RelativeLayout) findViewById(R.id.leftpanel);
		rightPanel = (RelativeLayout) findViewById(R.id.rightpanel);
		icon = (ImageView) findViewById(R.id.action_item_icon);
		actionButton = (Button) findViewById(R.id.button);
	}
}
