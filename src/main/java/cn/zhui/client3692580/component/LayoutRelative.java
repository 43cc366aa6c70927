package cn.zhui.client3692580.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The container that an action's content is added into. */
public class LayoutRelative extends RelativeLayout {
	public LayoutRelative(Context context) {
		super(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
