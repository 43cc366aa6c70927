/*
 * Loads a person item's detail and hands the outcome to the page view, much as ModulePageLoader
 * does for module pages. Unlike that loader, the success path clears the loading flag itself right
 * after showing the content. The loading check also sits outside the try, so only the load and the
 * steps after it are guarded.
 */
package unnamed;

import cn.zhui.client3692580.view.PersonDetailPageView;

public final class PersonDetailLoader implements Runnable {
    final PersonDetailPageView pageView;


    public PersonDetailLoader(PersonDetailPageView view) {
        this.pageView = view;
    }

    public final void run() {
        // While a load is running, this call does nothing.
        if (!PersonDetailPageView.isLoading(this.pageView)) {
            PersonDetailPageView.setLoading(this.pageView, true);
            Logger.log("ZhuiDebug", "StartLoadingHtml");
            try {
                // The loaded detail is stored on the page view first, because both branches below
                // read it back through getDetail.
                PersonDetailPageView.setDetail(this.pageView, Logger.loadPersonDetail(PersonDetailPageView.getActivity(this.pageView), PersonDetailPageView.getPersonItem(this.pageView).sourceId, PersonDetailPageView.getPersonItem(this.pageView).type, "", PersonDetailPageView.getPersonItem(this.pageView).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getPersonItem(this.pageView), true));
                Logger.log("ZhuiDebug", "EndLoadingHtml");
                if (PersonDetailPageView.getDetail(this.pageView).result.success) {
                    // The content passed on is the loaded person's content field.
                    PersonDetailPageView.showContent(this.pageView, PersonDetailPageView.getActivity(this.pageView), PersonDetailPageView.getDetail(this.pageView).person.content);
                    PersonDetailPageView.setLoading(this.pageView, false);
                    PersonDetailPageView.getProgressDialog(this.pageView).dismiss();
                } else {
                    // On an unsuccessful result, the flag and the progress dialog are cleared too, and
                    // the result is shown on the handler's thread.
                    PersonDetailPageView.setLoading(this.pageView, false);
                    PersonDetailPageView.getProgressDialog(this.pageView).dismiss();
                    PersonDetailPageView.getHandler(this.pageView).post(new PersonDetailLoadFailureTask(this, PersonDetailPageView.getDetail(this.pageView).result));
                }
            } catch (Exception e) {
                // Any exception, including a null detail or result, clears the flag and the
                // progress dialog and posts an error dialog.
                e.printStackTrace();
                PersonDetailPageView.setLoading(this.pageView, false);
                PersonDetailPageView.getProgressDialog(this.pageView).dismiss();
                PersonDetailPageView.getHandler(this.pageView).post(new PersonDetailErrorDialog(this, e));
            }
        }
    }
}
