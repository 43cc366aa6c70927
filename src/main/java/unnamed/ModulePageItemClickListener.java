/*
 * Handles a choice in a dialog built from an action result. Indexes inside the action list launch
 * that action; the index right after the list restarts the page view's loader on a new thread
 * unless retry is disabled; any later index does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3692580.view.ModulePageView;

public final class ModulePageItemClickListener implements DialogInterface.OnClickListener {
    private ModulePageView pageView;
    private ActionResult result;
    private Context context;
    private CharSequence[] items;

    public ModulePageItemClickListener(ModulePageView pageView, ActionResult result, Context context, CharSequence[] items) {
        this.pageView = pageView;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Worked case: with three actions, choices 0 to 2 launch an action, 3 retries, and 4 or
        // higher is ignored.
        if (which < this.result.actions.size()) {
            ActionLauncher.launch(this.context, (ActionItem) this.result.actions.get(which), null);
            return;
        } else if (which == this.result.actions.size() && !this.result.noRetry) {
            // The entry right after the actions retries loading the page
            new Thread(ModulePageView.getLoader(this.pageView)).start();
            return;
        } else {
            return;
        }
    }
}
