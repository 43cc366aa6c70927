/*
 * Shows loaded module page data in one of two ways. With no HTML, it hides the web view and builds
 * native content in the content layout, with an optional background color and image. Otherwise it
 * hides the layout and renders the HTML in the web view. In both cases the page's refresh is
 * completed at the end.
 */
package unnamed;

import android.view.View;
import cn.zhui.client3692580.view.ModulePageView;

public final class ModulePageContentUpdater implements Runnable {
    private ModulePageView pageView;

    public ModulePageContentUpdater(ModulePageView pageView) {
        this.pageView = pageView;
    }

    public final void run() {
        if (ModulePageView.getPageData(this.pageView).html.equals("")) {
            ModulePageView.getWebView(this.pageView).setVisibility(View.GONE);
            ModulePageView.getContentLayout(this.pageView).setVisibility(View.VISIBLE);
            // A color of 0 counts as unset, so the layout keeps its current background.
            if (ModulePageView.getPageData(this.pageView).backgroundColor != 0) {
                ModulePageView.getContentLayout(this.pageView).setBackgroundColor(ModulePageView.getPageData(this.pageView).backgroundColor);
            }
            // A null or empty image name skips the background image task.
            if (!(ModulePageView.getPageData(this.pageView).backgroundImage == null || ModulePageView.getPageData(this.pageView).backgroundImage.equals(""))) {
                new BackgroundImageLoadTask(ModulePageView.getActivity(this.pageView), ModulePageView.getContentLayout(this.pageView), ModulePageView.getPageData(this.pageView).backgroundImage).execute(new Void[0]);
            }
            ModulePageView.getModuleContainer(this.pageView).addModulePage(ModulePageView.getPageData(this.pageView), ModulePageView.getActivity(this.pageView));
            // The loading flag is cleared here only for native content; the HTML branch leaves it
            // set, and ModulePageWebViewClient.onPageFinished clears it when a page finishes.
            ModulePageView.setLoading(this.pageView, false);
        } else {
            ModulePageView.getContentLayout(this.pageView).setVisibility(View.GONE);
            ModulePageView.getWebView(this.pageView).setVisibility(View.VISIBLE);
            // The base URL from getBaseUrl lets relative links in the HTML resolve.
            ModulePageView.getWebView(this.pageView).loadDataWithBaseURL(AppConfig.getBaseUrl(ModulePageView.getActivity(this.pageView), ""), ModulePageView.getPageData(this.pageView).html, "text/html", "utf-8", "");
        }
        ModulePageView.completeRefresh(this.pageView);
    }
}
