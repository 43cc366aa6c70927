/*
 * Focus listener that paints the view with the touched button colour while it holds focus and the
 * normal colour after it loses focus; the constructor argument is ignored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.component.MyGridImageTextItem;

public final class GridFocusListener implements View.OnFocusChangeListener{
	public GridFocusListener(MyGridImageTextItem myGridImageTextItem) {
	}
	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if(hasFocus){
			view.setBackgroundColor(view.getResources().getColor(R.color.mybutton_touched));
		}else{
			view.setBackgroundColor(view.getResources().getColor(R.color.mybutton_normal));
		}
	}	
}
