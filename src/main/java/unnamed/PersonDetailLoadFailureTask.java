/*
 * Runs on the page view's handler after an unsuccessful person detail load and shows the result
 * through the page view's showActionResult.
 */
package unnamed;

import cn.zhui.client3692580.view.PersonDetailPageView;

final class PersonDetailLoadFailureTask implements Runnable {
    private PersonDetailLoader loader;
    private ActionResult result;

    PersonDetailLoadFailureTask(PersonDetailLoader loader, ActionResult result) {
        this.loader = loader;
        this.result = result;
    }

    public final void run() {
        this.loader.pageView.showActionResult(PersonDetailPageView.getActivity(this.loader.pageView), this.result);
    }
}
