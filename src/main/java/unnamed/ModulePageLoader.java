/*
 * Loads a module page's data and hands the outcome to the page view; the retry listeners run it on
 * a new thread. On success it shows the content; otherwise it posts a failure task, or on an
 * exception an error dialog, to the page view's handler. The loading flag keeps a second load from
 * starting while one is running, and each path past that check dismisses the progress dialog.
 */
package unnamed;

import cn.zhui.client3692580.view.ModulePageView;

public final class ModulePageLoader implements Runnable {
    final ModulePageView pageView;

    public ModulePageLoader(ModulePageView pageView) {
        this.pageView = pageView;
    }

    public final void run() {
        try {
            // If a load is already running, the call returns at once and leaves the progress
            // dialog as it is.
            if (!ModulePageView.isLoading(this.pageView)) {
                ModulePageView.setLoading(this.pageView, true);
                ModulePageView.setPageData(this.pageView, Logger.loadModulePage(ModulePageView.getActivity(this.pageView), ModulePageView.getModuleId(this.pageView), ModulePageView.getPageParams(this.pageView)));
                if (ModulePageView.getPageData(this.pageView).result.success) {
                    // This success path leaves the loading flag set; ModulePageContentUpdater and
                    // ModulePageWebViewClient.onPageFinished are the shown places that clear it.
                    ModulePageView.showContent(this.pageView);
                    ModulePageView.getProgressDialog(this.pageView).dismiss();
                    return;
                }
                // An unsuccessful result is posted to the handler so the UI thread can show it.
                ModulePageView.setLoading(this.pageView, false);
                ModulePageView.getProgressDialog(this.pageView).dismiss();
                ActionResult result = ModulePageView.getPageData(this.pageView).result;
                ModulePageView.getHandler(this.pageView).post(new ModulePageLoadFailureTask(this, result));
            }
        } catch (Exception e) {
            // Any exception, including one from null page data or a null result, ends in the error
            // dialog.
            e.printStackTrace();
            ModulePageView.setLoading(this.pageView, false);
            ModulePageView.getProgressDialog(this.pageView).dismiss();
            ModulePageView.getHandler(this.pageView).post(new ModulePageErrorDialog(this, e));
        }
    }
}
