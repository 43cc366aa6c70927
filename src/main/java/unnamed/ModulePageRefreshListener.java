/*
 * Reload callback that makes the module page view reload.
 */
package unnamed;

import cn.zhui.client3692580.view.ModulePageView;

public final class ModulePageRefreshListener implements ReloadCallback {
    private ModulePageView pageView;

    public ModulePageRefreshListener(ModulePageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onReload() {
        ModulePageView.reload(this.pageView);
    }
}
