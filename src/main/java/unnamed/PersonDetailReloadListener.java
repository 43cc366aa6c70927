/*
 * Reload callback that asks the person detail page view to reload, passing it the view's own
 * activity.
 */
package unnamed;

import cn.zhui.client3692580.view.PersonDetailPageView;

public final class PersonDetailReloadListener implements ReloadCallback {
    private PersonDetailPageView pageView;

    public PersonDetailReloadListener(PersonDetailPageView view) {
        this.pageView = view;
    }

    @Override
    public final void onReload() {
        PersonDetailPageView.reload(this.pageView, PersonDetailPageView.getActivity(this.pageView));
    }
}
