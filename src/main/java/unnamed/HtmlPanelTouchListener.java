/*
 * Touch listener for a draggable panel on the HTML mode screen. It drags the panel and the back
 * button vertically, and on a release without a drag it collapses the controls to the show button.
 * It shares the lastY, touching and moved flags on the activity with the drag handle's listener
 * and resets them on each press.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3692580.HtmlModeActivity;

final class HtmlPanelTouchListener implements View.OnTouchListener {
    private HtmlModeInitTask initTask;

    HtmlPanelTouchListener(HtmlModeInitTask initTask) {
        this.initTask = initTask;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each press resets the state, so a tap that never passes the move threshold
                // counts as not moved.
                HtmlModeActivity.setLastY(this.initTask.owner.activity, (int) event.getRawY());
                HtmlModeActivity.setMoved(this.initTask.owner.activity, false);
                HtmlModeActivity.setTouching(this.initTask.owner.activity, true);
                break;
            case MotionEvent.ACTION_UP:
                // A tap hides the back and hide buttons and shows the show button, unless the show
                // button is already visible.
                if (!HtmlModeActivity.isMoved(this.initTask.owner.activity) && HtmlModeActivity.getShowButton(this.initTask.owner.activity).getVisibility() != View.VISIBLE) {
                    HtmlModeActivity.getShowButton(this.initTask.owner.activity).setVisibility(View.VISIBLE);
                    HtmlModeActivity.getBackButton(this.initTask.owner.activity).setVisibility(View.GONE);
                    HtmlModeActivity.getHideButton(this.initTask.owner.activity).setVisibility(View.GONE);
                }
                // touching is cleared on each release, so moves are only acted on between a press
                // and its release.
                HtmlModeActivity.setTouching(this.initTask.owner.activity, false);
                break;
            case MotionEvent.ACTION_MOVE:
                // The back button is dragged vertically together with this view
                int offset = ((int) event.getRawY()) - HtmlModeActivity.getLastY(this.initTask.owner.activity);
                int backLeft = HtmlModeActivity.getBackButton(this.initTask.owner.activity).getLeft();
                int left = v.getLeft();
                int top = v.getTop() + offset;
                int backRight = HtmlModeActivity.getBackButton(this.initTask.owner.activity).getRight();
                int right = v.getRight();
                int bottom = offset + v.getBottom();
                // This uses the same 5 px threshold and clamping as the drag handle.
                if (HtmlModeActivity.isTouching(this.initTask.owner.activity) && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5)) {
                    // Dragging above the screen top pins the top at 0 and keeps the view's height.
                    if (top < 0) {
                        bottom = v.getHeight() + 0;
                        top = 0;
                    }
                    // Past getMaxBottom the bottom is pinned and the top becomes bottom minus
                    // height: with a maximum of 1200 and a height of 80, the top is 1120.
                    if (bottom > HtmlModeActivity.getMaxBottom(this.initTask.owner.activity)) {
                        bottom = HtmlModeActivity.getMaxBottom(this.initTask.owner.activity);
                        top = bottom - v.getHeight();
                    }
                    v.layout(left, top, right, bottom);
                    // The back button keeps its own horizontal bounds but follows the panel's
                    // vertical bounds.
                    HtmlModeActivity.getBackButton(this.initTask.owner.activity).layout(backLeft, top, backRight, bottom);
                    HtmlModeActivity.setLastY(this.initTask.owner.activity, (int) event.getRawY());
                    HtmlModeActivity.setMoved(this.initTask.owner.activity, true);
                }
                break;
        }
        // Returning false for every action leaves each event to the view's own handling as well.
        return false;
    }
}
