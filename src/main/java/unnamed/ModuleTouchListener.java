/*
 * Touch feedback for rows of ModuleListAdapter, working like AdapterTouchListener without the
 * compact case. Down paints the pressed colour and moves change nothing. Any other action clears a
 * non-zero style to transparent and re-applies the item style, then for style 8 or 9 sets the even
 * or odd colour by position. Returning false keeps the view's click handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.component.ModulePageLayout;

final class ModuleTouchListener implements View.OnTouchListener {
	private ModuleListAdapter adapter;
	private int position;
	ModuleTouchListener(ModuleListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			v.setBackgroundColor(v.getResources().getColor(R.color.item_pressed));
		} else if (event.getAction() == MotionEvent.ACTION_MOVE){
			
		} else {
			if(adapter.config.style != 0) {
				v.setBackgroundColor(v.getResources().getColor(R.color.tran_color));
			}
			ModulePageLayout.applyItemStyle(adapter.layout, v, adapter.config.style);
			// Style 8 uses the stripe colours and 9 the shade colours; any other value above 7
			// keeps what applyItemStyle set.
			if(adapter.config.style > 7) {
				if(adapter.config.style == 8) {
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
		return false;
	}
}
