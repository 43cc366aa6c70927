/*
 * The confirm button of the drag-to-exit dialog. It sets RESULT_OK on the activity reached through
 * the drag listener's init task, calls MyApplication's exitAll, and only then calls System.exit,
 * which ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3692580.MyApplication;

final class DragExitConfirmListener implements DialogInterface.OnClickListener {
    private HtmlDragTouchListener parent;

    DragExitConfirmListener(HtmlDragTouchListener parent) {
        this.parent = parent;
    }

    /**
     * Reports RESULT_OK, finishes all tracked activities, then ends the process.
     */
    public final void onClick(DialogInterface dialog, int which) {
        this.parent.initTask.owner.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitAll();
        System.exit(0);
    }
}
