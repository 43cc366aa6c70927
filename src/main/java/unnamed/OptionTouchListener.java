package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3692580.R;

/**
 * Shows the pressed colour on an option row while it is touched. It returns false so the row's
 * click listener still gets the event.
 */
final class OptionTouchListener implements View.OnTouchListener {
	OptionTouchListener(OptionListAdapter adapter, int position) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.item_pressed));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			v.setBackgroundColor(v.getResources().getColor(R.color.tran_color));
		}
		return false;
	}
}
