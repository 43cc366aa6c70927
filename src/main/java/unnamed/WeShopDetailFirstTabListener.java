/*
 * On click, switches the detail page to tab 1; the clicked view is not used, and the same click
 * always selects the same tab.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.view.WeShopDetailPageView;

/**
 * 第一个Tab的监听器
 */
public final class WeShopDetailFirstTabListener implements View.OnClickListener
{
    /**
     * 页面控件
     */
    private WeShopDetailPageView pageView;
    
    /**
     * 构造函数
     * @param pageView
     */
    public WeShopDetailFirstTabListener(WeShopDetailPageView pageView)
    {
        this.pageView = pageView;
    }

    @Override
    public void onClick(View v)
    {
        pageView.setTab(1);
    }
}
