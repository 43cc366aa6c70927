/*
 * Touch handler for a draggable handle on the HTML mode screen. A press records the start Y, a
 * move drags the handle and the hide button vertically within the screen, and a release without a
 * drag either goes back in the web view or asks whether to exit. The last-Y, touching and moved
 * flags live on the activity and are shared with the panel touch listener, so each ACTION_DOWN
 * resets them before any move is judged.
 */
package unnamed;

import cn.zhui.client3692580.R;
import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3692580.HtmlModeActivity;

final class HtmlDragTouchListener implements View.OnTouchListener {
    final HtmlModeInitTask initTask;

    HtmlDragTouchListener(HtmlModeInitTask initTask) {
        this.initTask = initTask;
    }

    public final boolean onTouch(final View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setLastY(this.initTask.owner.activity, (int) event.getRawY());
                HtmlModeActivity.setTouching(this.initTask.owner.activity, true);
                HtmlModeActivity.setMoved(this.initTask.owner.activity, false);
                // Returning false leaves the press to the view's own touch handling.
                return false;
            case MotionEvent.ACTION_UP:
                // A release after a drag only clears the touching flag and consumes the event, so
                // a drag never triggers back navigation or the exit dialog.
                if (HtmlModeActivity.isMoved(this.initTask.owner.activity)) {
                    HtmlModeActivity.setTouching(this.initTask.owner.activity, false);
                    return true;
                } else if (this.initTask.owner.activity.webView.canGoBack()) {
                    this.initTask.owner.activity.webView.goBack();
                    return true;
                } else {
                    // With no page history left, a dialog asks before exiting, and its confirm and
                    // cancel listeners both receive this listener.
                    new AlertDialog.Builder(this.initTask.owner.activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.dialog_title_jsalert).setMessage(R.string.exit_app_message).setPositiveButton(R.string.common_confirm, new DragExitConfirmListener(this)).setNegativeButton(R.string.common_cancel, new ExitCancelListener(this)).show();
                    return true;
                }
            case MotionEvent.ACTION_MOVE:
                // The hide button is dragged vertically together with this view
                int offset = ((int) event.getRawY()) - HtmlModeActivity.getLastY(this.initTask.owner.activity);
                int left = v.getLeft();
                int hideLeft = HtmlModeActivity.getHideButton(this.initTask.owner.activity).getLeft();
                int top = v.getTop() + offset;
                int right = v.getRight();
                int hideRight = HtmlModeActivity.getHideButton(this.initTask.owner.activity).getRight();
                int bottom = offset + v.getBottom();
                // Moves of 5 px or less are ignored and lastY is left unchanged, so small moves
                // add up until together they pass the threshold.
                if (HtmlModeActivity.isTouching(this.initTask.owner.activity) && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5)) {
                    // Clamp at the top edge: a 100 px tall view dragged to top -20 is placed at
                    // 0..100.
                    if (top < 0) {
                        bottom = v.getHeight() + 0;
                        top = 0;
                    }
                    // Clamp at getMaxBottom: the bottom is pinned there and the top is recomputed
                    // from the view's height, so the size never changes.
                    if (bottom > HtmlModeActivity.getMaxBottom(this.initTask.owner.activity)) {
                        bottom = HtmlModeActivity.getMaxBottom(this.initTask.owner.activity);
                        top = bottom - v.getHeight();
                    }
                    v.layout(left, top, right, bottom);
                    // The hide button keeps its own left and right but takes the dragged view's
                    // top and bottom.
                    HtmlModeActivity.getHideButton(this.initTask.owner.activity).layout(hideLeft, top, hideRight, bottom);
                    // lastY is updated only after a layout change, so the next offset is measured
                    // from this new position.
                    HtmlModeActivity.setLastY(this.initTask.owner.activity, (int) event.getRawY());
                    HtmlModeActivity.setMoved(this.initTask.owner.activity, true);
                }
                return false;
            default:
                return false;
        }
    }
}
