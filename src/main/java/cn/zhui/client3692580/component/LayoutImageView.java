/*
 * A plain ImageView subclass; both constructors pass straight through, so layouts can name this
 * type.
 */
package cn.zhui.client3692580.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The picture of a comment row. */
public class LayoutImageView extends ImageView {
	public LayoutImageView(Context context) {
		super(context);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
