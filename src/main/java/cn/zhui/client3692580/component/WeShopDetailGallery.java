package cn.zhui.client3692580.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** The picture strip of a goods detail page; it can be stepped from any thread. */
public class WeShopDetailGallery extends Gallery {
	public WeShopDetailGallery(Context context) {
		super(context);
	}

	public WeShopDetailGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the next picture, if there is one. */
	public void scrollNext() {
		post(new Runnable() {
			public void run() {
				if (getSelectedItemPosition() < getCount() - 1)
					setSelection(getSelectedItemPosition() + 1, true);
			}
		});
	}

	/** Shows the previous picture, if there is one. */
	public void scrollPrevious() {
		post(new Runnable() {
			public void run() {
				if (getSelectedItemPosition() > 0)
					setSelection(getSelectedItemPosition() - 1, true);
			}
		});
	}
}
