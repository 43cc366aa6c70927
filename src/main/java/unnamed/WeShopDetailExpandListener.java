/*
 * Toggles the detail page's expandable section with a sliding animation. Clicks are ignored while
 * an animation runs, because the slide task sets the animating flag before it starts and clears it
 * when it ends. The slide task also flips the collapsed flag and hides the section after a
 * collapse.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3692580.view.WeShopDetailPageView;

/**
 * 展开/折叠点击监听器
 */
public final class WeShopDetailExpandListener implements View.OnClickListener
{
    /**
     * 页面控件
     */
    private WeShopDetailPageView pageView;
    
    /**
     * 构造函数
     * @param pageView
     */
    public WeShopDetailExpandListener(WeShopDetailPageView pageView)
    {
        this.pageView = pageView;
    }
    
    @Override
    public void onClick(View v)
    {
        if (!WeShopDetailPageView.isAnimating(pageView))
        {
            if (WeShopDetailPageView.isCollapsed(pageView))
            {
                // The section is made visible before the slide so that it can be seen while it
                // opens.
                WeShopDetailPageView.getExpandView(pageView).setVisibility(View.VISIBLE);
                
                // setRotation exists only from API 11, so older devices keep the arrow as it is.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    WeShopDetailPageView.getArrowView(pageView)
                            .setRotation(180);
                
                // The distance is the section's current height; a positive step of 15 expands it
                // and ends with a bounce.
                new WeShopDetailSlideTask(pageView).execute(
                        Math.abs(WeShopDetailPageView.getExpandView(pageView).getHeight()), 15);
            }
            else
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    WeShopDetailPageView.getArrowView(pageView)
                            .setRotation(360);
                
                // A negative step of 22 collapses the section faster and with no bounce.
                new WeShopDetailSlideTask(pageView).execute(
                        Math.abs(WeShopDetailPageView.getExpandView(pageView).getHeight()), -22);
            }
        }
    }
}
