/*
 * Forwards a click to the activity's selectTab with the tab index fixed at construction, so each
 * instance serves one tab button.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.BaseActivity;

public final class ActivityClickListener implements View.OnClickListener {
  private int index;
  private BaseActivity activity;
  public ActivityClickListener(BaseActivity activity, int index) {
    this.activity = activity;
    this.index = index;
  }
  @Override
  public final void onClick(View v){
    activity.selectTab(index, true);
  }
}
