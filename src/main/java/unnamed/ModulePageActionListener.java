/*
 * Action callback that finishes a refresh on the module page view each time the action fires.
 */
package unnamed;

import cn.zhui.client3692580.view.ModulePageView;

public final class ModulePageActionListener implements ActionCallback {
    private ModulePageView pageView;

    public ModulePageActionListener(ModulePageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onAction() {
        ModulePageView.completeRefresh(this.pageView);
    }
}
