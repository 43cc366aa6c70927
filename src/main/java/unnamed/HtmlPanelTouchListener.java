package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3692580.HtmlModeActivity;

final class HtmlPanelTouchListener implements View.OnTouchListener {
    private HtmlModeInitTask holder;

    HtmlPanelTouchListener(HtmlModeInitTask holder2) {
        this.holder = holder2;
    }

    /**
     * Always returns false, so the touch also reaches the view's own handlers.
     */
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case 0:
                HtmlModeActivity.setLastY(this.holder.owner.activity, (int) event.getRawY());
                HtmlModeActivity.setMoved(this.holder.owner.activity, false);
                HtmlModeActivity.setTouching(this.holder.owner.activity, true);
                break;
            // ACTION_UP without a drag, while the show button is not visible, collapses the panel:
            // the show button appears and the back and hide buttons are gone.
            case 1:
                if (!HtmlModeActivity.isMoved(this.holder.owner.activity) && HtmlModeActivity.getShowButton(this.holder.owner.activity).getVisibility() != 0) {
                    HtmlModeActivity.getShowButton(this.holder.owner.activity).setVisibility(View.VISIBLE);
                    HtmlModeActivity.getBackButton(this.holder.owner.activity).setVisibility(View.GONE);
                    HtmlModeActivity.getHideButton(this.holder.owner.activity).setVisibility(View.GONE);
                }
                HtmlModeActivity.setTouching(this.holder.owner.activity, false);
                break;
            case 2:
                // The back button is dragged vertically together with this view
                int offset = ((int) event.getRawY()) - HtmlModeActivity.getLastY(this.holder.owner.activity);
                int backLeft = HtmlModeActivity.getBackButton(this.holder.owner.activity).getLeft();
                int left = v.getLeft();
                int top = v.getTop() + offset;
                int backRight = HtmlModeActivity.getBackButton(this.holder.owner.activity).getRight();
                int right = v.getRight();
                int bottom = offset + v.getBottom();
                // This uses the same 5 px threshold and clamping as the drag handle.
                if (HtmlModeActivity.isTouching(this.holder.owner.activity) && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5)) {
                    if (top < 0) {
                        bottom = v.getHeight() + 0;
                        top = 0;
                    }
                    if (bottom > HtmlModeActivity.getMaxBottom(this.holder.owner.activity)) {
                        bottom = HtmlModeActivity.getMaxBottom(this.holder.owner.activity);
                        top = bottom - v.getHeight();
                    }
                    v.layout(left, top, right, bottom);
                    HtmlModeActivity.getBackButton(this.holder.owner.activity).layout(backLeft, top, backRight, bottom);
                    // lastY advances only on an applied move, so small steps add up until they
                    // pass the threshold.
                    HtmlModeActivity.setLastY(this.holder.owner.activity, (int) event.getRawY());
                    HtmlModeActivity.setMoved(this.holder.owner.activity, true);
                }
                break;
        }
        return false;
    }
}
