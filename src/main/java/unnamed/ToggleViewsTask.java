/*
 * Switches between the two mask views: a value whose string form is "hide" shows MaskView2 and
 * hides MaskView, and any other value does the opposite.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.main;

public final class ToggleViewsTask implements Runnable {
	private main activity;
	private Object value;
	public ToggleViewsTask(main activity,Object value) {
		this.activity = activity;
		this.value = value;
	}

	public final void run() {
		// The value must be non-null, because its toString is called.
		if (("hide".equals(value.toString()))) {
			this.activity.findViewById(R.id.MaskView).setVisibility(View.GONE);
			this.activity.findViewById(R.id.MaskView2).setVisibility(View.VISIBLE);
		} else {
			this.activity.findViewById(R.id.MaskView).setVisibility(View.VISIBLE);
			this.activity.findViewById(R.id.MaskView2).setVisibility(View.GONE);
		}
	}
}
