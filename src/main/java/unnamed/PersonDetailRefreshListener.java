/*
 * Action callback that has the activity show the page view's stored person detail again, without
 * loading it anew.
 */
package unnamed;

import cn.zhui.client3692580.view.PersonDetailPageView;

public final class PersonDetailRefreshListener implements ActionCallback {
    private PersonDetailPageView pageView;

    public PersonDetailRefreshListener(PersonDetailPageView view) {
        this.pageView = view;
    }

    @Override
    public final void onAction() {
        PersonDetailPageView.getActivity(this.pageView).showDetail(PersonDetailPageView.getDetail(this.pageView));
    }
}
