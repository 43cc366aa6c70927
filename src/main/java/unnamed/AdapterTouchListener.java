/*
 * Restores a module grid row's background when a touch ends. A press paints the pressed colour and
 * a move changes nothing. Any other action (up, cancel, outside) resets the row to transparent in
 * compact mode. Otherwise it re-applies the row style through ModulePageLayout.applyItemStyle and,
 * for styles 8 and 9, the alternating even or odd colour. Returning false leaves the event to the
 * view's own handling, so the click listener set by ModuleGridAdapter still fires.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.component.ModulePageLayout;

final class AdapterTouchListener implements View.OnTouchListener {
	private ModuleGridAdapter adapter;
	private int position;
	AdapterTouchListener(ModuleGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			v.setBackgroundColor(v.getResources().getColor(R.color.item_pressed));
		} else if (event.getAction() == MotionEvent.ACTION_MOVE){
		} else {
			if(adapter.compact) {
				v.setBackgroundColor(v.getResources().getColor(R.color.tran_color));
			} else {
				if(adapter.config.style != 0) {
					v.setBackgroundColor(v.getResources().getColor(R.color.tran_color));
				}
				ModulePageLayout.applyItemStyle(adapter.layout, v, adapter.config.style);
		   		if(adapter.config.style > 7) {
		   			if(adapter.config.style == 8) {
			   			// Position parity picks the colour, so position 4 gets stripeEven and 5
			   			// gets stripeOdd, the same choice ModuleGridAdapter.getView makes when
			   			// binding.
			   			if(position % 2 == 0) {
			   				v.setBackgroundColor(ModulePageLayout.getColors(adapter.layout).stripeEven);
			   			} else {
			   				v.setBackgroundColor(ModulePageLayout.getColors(adapter.layout).stripeOdd);
			   			}
		   			} else if(adapter.config.style == 9) {
			   			if(position % 2 == 0) {
			   				v.setBackgroundColor(ModulePageLayout.getColors(adapter.layout).shadeEven);
			   			} else {
			   				v.setBackgroundColor(ModulePageLayout.getColors(adapter.layout).shadeOdd);
			   			}
		   			}
		   		}
			}
		}
		return false;
	}
	
}
