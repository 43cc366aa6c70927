/*
 * Posted to the page view's handler after an unsuccessful load; it shows the load's action result
 * through the page view's showActionResult.
 */
package unnamed;

import cn.zhui.client3692580.view.ModulePageView;

final class ModulePageLoadFailureTask implements Runnable {
    private ModulePageLoader loader;
    private ActionResult result;

    ModulePageLoadFailureTask(ModulePageLoader loader, ActionResult result) {
        this.loader = loader;
        this.result = result;
    }

    public final void run() {
        this.loader.pageView.showActionResult(ModulePageView.getActivity(this.loader.pageView), this.result);
    }
}
