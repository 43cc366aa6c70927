package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.component.ModulePageLayout;

/**
 * Shows the pressed colour on down and restores the row style on up or cancel. It returns false so
 * clicks still fire.
 */
final class ModuleTouchListener implements View.OnTouchListener {
	private ModuleListAdapter holder;
	private int position;
	ModuleTouchListener(ModuleListAdapter holder, int position) {
		this.holder = holder;
		this.position = position;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			v.setBackgroundColor(v.getResources().getColor(R.color.item_pressed));
		} else if (event.getAction() == MotionEvent.ACTION_MOVE){
			
		} else {
			// Style 0 keeps its background. Other styles are reset to transparent before the style
			// is applied again.
			if(holder.config.style != 0) {
				v.setBackgroundColor(v.getResources().getColor(R.color.tran_color));
			}
			ModulePageLayout.applyItemStyle(holder.layout, v, holder.config.style);
			// Styles 8 and 9 alternate colours by row parity. For example, row 2 gets the even
			// colour and row 3 the odd one.
			if(holder.config.style > 7) {
				if(holder.config.style == 8) {
					if(position % 2 == 0) {
						v.setBackgroundColor(ModulePageLayout.getColors(holder.layout).stripeEven);
					} else {
						v.setBackgroundColor(ModulePageLayout.getColors(holder.layout).stripeOdd);
					}
				} else if(holder.config.style == 9) {
					if(position % 2 == 0) {
						v.setBackgroundColor(ModulePageLayout.getColors(holder.layout).shadeEven);
					} else {
						v.setBackgroundColor(ModulePageLayout.getColors(holder.layout).shadeOdd);
					}
				}
			}
		}
		return false;
	}
}
