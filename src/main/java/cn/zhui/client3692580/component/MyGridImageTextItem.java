/*
 * A vertical LinearLayout that makes itself focusable and passes focus changes to
 * GridFocusListener and touches to GridTouchListener, which give it the pressed look.
 */
package cn.zhui.client3692580.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.GridFocusListener;
import unnamed.GridTouchListener;

/** A grid cell (image above text) coloured as pressed while touched or focused. */
public class MyGridImageTextItem extends LinearLayout {
	public MyGridImageTextItem(Context context) {
		super(context);
		init();
	}

	public MyGridImageTextItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);
		// Must be focusable, or the focus listener never fires under key navigation.
		setFocusable(true);
		setOnFocusChangeListener(new GridFocusListener(this));
		setOnTouchListener(new GridTouchListener(this));
	}
}
