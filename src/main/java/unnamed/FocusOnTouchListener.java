/*
 * Gives a touched view focus on press or release if it lacks it, and returns false so the touch is
 * still handled normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3692580.main;

public final class FocusOnTouchListener implements View.OnTouchListener {


	public FocusOnTouchListener(main activity) {
	}

	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		}
		return false;
	}
}
