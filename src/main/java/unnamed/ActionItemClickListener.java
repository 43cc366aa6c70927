/*
 * Click handler for one list row that launches the row's action item, choosing how from the item's
 * type; type 260 also depends on a check against the adapter's context and a config flag.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.main;

final class ActionItemClickListener implements View.OnClickListener {

    private ActionItem item;
    private MainListAdapter adapter;

    ActionItemClickListener(MainListAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Type 250 and every other type take the plain launch; only 260 takes the mode path, and
        // when the check fails nothing is launched.
        if ((item.type == 250) || (item.type == 260)) {
            if (item.type == 260) {
                if (Md5Util.check(adapter.context)) {
                    // The enabled flag picks mode "1", otherwise mode "0".
                    if (main.getConfig(adapter.activity).enabled) {
                        ActionLauncher.launchWithMode(adapter.activity, item, "1", null, null);
                    } else {
                        ActionLauncher.launchWithMode(adapter.activity, item, "0", null, null);
                    }
                }
            } else {
                ActionLauncher.launch(adapter.context, item, null);
            }
        } else
            ActionLauncher.launch(adapter.context, item, null);
    }
}
