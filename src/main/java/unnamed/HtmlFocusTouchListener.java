/*
 * Touch listener for the HTML mode web view. On press or release it gives the touched view focus
 * if it lacks it, and when config.autoRestore is set it brings back the back and hide buttons in
 * place of the show button.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3692580.HtmlModeActivity;

final class HtmlFocusTouchListener implements View.OnTouchListener {
    private HtmlModeInitTask initTask;

    HtmlFocusTouchListener(HtmlModeInitTask initTask) {
        this.initTask = initTask;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        // The restore runs only while the show button is visible, so later touches leave the
        // visibility alone.
        if (this.initTask.owner.activity.config.autoRestore && HtmlModeActivity.getShowButton(this.initTask.owner.activity).getVisibility() == View.VISIBLE) {
            HtmlModeActivity.getShowButton(this.initTask.owner.activity).setVisibility(View.GONE);
            HtmlModeActivity.getBackButton(this.initTask.owner.activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getHideButton(this.initTask.owner.activity).setVisibility(View.VISIBLE);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) {
                    v.requestFocus();
                    break;
                }
                break;
        }
        // Returning false leaves every event to the view's own handling.
        return false;
    }
}
