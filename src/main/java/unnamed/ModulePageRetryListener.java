/*
 * Reload callback with the same effect as ModulePageRefreshListener: it asks the module page view
 * to reload.
 */
package unnamed;

import cn.zhui.client3692580.view.ModulePageView;

public final class ModulePageRetryListener implements ReloadCallback {
    private ModulePageView pageView;

    public ModulePageRetryListener(ModulePageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onReload() {
        ModulePageView.reload(this.pageView);
    }
}
