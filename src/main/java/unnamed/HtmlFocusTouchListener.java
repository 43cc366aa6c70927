package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3692580.HtmlModeActivity;

final class HtmlFocusTouchListener implements View.OnTouchListener {
    private HtmlModeInitTask holder;

    HtmlFocusTouchListener(HtmlModeInitTask holder2) {
        this.holder = holder2;
    }

    /**
     * With autoRestore on, any touch while the show button is visible restores the back and hide
     * buttons. Down and up give the view focus if it lacks it, and false lets the event continue.
     */
    public final boolean onTouch(View v, MotionEvent event) {
        if (this.holder.owner.activity.config.autoRestore && HtmlModeActivity.getShowButton(this.holder.owner.activity).getVisibility() == 0) {
            HtmlModeActivity.getShowButton(this.holder.owner.activity).setVisibility(View.GONE);
            HtmlModeActivity.getBackButton(this.holder.owner.activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getHideButton(this.holder.owner.activity).setVisibility(View.VISIBLE);
        }
        switch (event.getAction()) {
            case 0:
            case 1:
                if (!v.hasFocus()) {
                    v.requestFocus();
                    break;
                }
                break;
        }
        return false;
    }
}
