/*
 * On click, switches the detail page to tab 2; the clicked view is not used, and the same click
 * always selects the same tab.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.view.WeShopDetailPageView;

/**
 * 第二个Tab的监听器
 */
public final class WeShopDetailSecondTabListener implements View.OnClickListener
{
    /**
     * 页面容器
     */
    private WeShopDetailPageView pageView;
    
    /**
     * 构造函数
     * @param pageView
     */
    public WeShopDetailSecondTabListener(WeShopDetailPageView pageView)
    {
        this.pageView = pageView;
    }

    @Override
    public void onClick(View v)
    {
        pageView.setTab(2);
    }
}
