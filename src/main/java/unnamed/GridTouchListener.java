/*
 * Touch feedback for a grid item. Down paints the touched button colour; up, outside and cancel
 * restore the normal colour; moves and other actions leave it. The constructor argument is unused.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.component.MyGridImageTextItem;

public final class GridTouchListener implements View.OnTouchListener {
	public GridTouchListener(MyGridImageTextItem myGridImageTextItem) {
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			v.setBackgroundColor(v.getResources().getColor(R.color.mybutton_touched));
		} else if (event.getAction() == MotionEvent.ACTION_UP||event.getAction() == MotionEvent.ACTION_OUTSIDE||event.getAction() == MotionEvent.ACTION_CANCEL){
			v.setBackgroundColor(v.getResources().getColor(R.color.mybutton_normal));
		}
		// Returning false lets the view's own touch handling, and so its click listener, still
		// run.
		return false;
	}
}
