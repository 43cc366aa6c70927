/*
 * Reports every touch on the view to the activity's handleTouch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3692580.BaseActivity;

public final class ActivityTouchListener implements View.OnTouchListener {
  private BaseActivity activity;
  public ActivityTouchListener(BaseActivity activity) {
      this.activity = activity;
  }
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    activity.handleTouch();
    // Returning false leaves the event unconsumed, so the view still gets its normal touch
    // handling.
    return false;
  }
}
