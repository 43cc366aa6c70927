/*
 * Steps the detail page's gallery every three seconds and bounces back and forth between the first
 * and last picture. It keeps its direction in the page's scroll-backward flag and clears the
 * touching flag on each tick.
 */
package unnamed;

import cn.zhui.client3692580.view.WeShopDetailPageView;

/**
 * 自动滚动图片
 */
public final class WeShopDetailAutoScroller implements Runnable
{
    /**
     * 页面控件
     */
    private WeShopDetailPageView pageView;
    
    /**
     * 构造函数
     * @param pageView
     */
    public WeShopDetailAutoScroller(WeShopDetailPageView pageView)
    {
        this.pageView = pageView;
    }

    @Override
    public void run()
    {
        // Only an interrupt during the sleep ends the loop.
        while (true)
        {
            try
            {
                Thread.sleep(3000);
            }
            catch (InterruptedException e)
            {
                // The page was closed: the strip stops stepping.
                return;
            }
            
            // The position is read before the step, so the turn is based on where the strip was.
            // With 4 pictures, moving forward, the direction flips on the tick that starts at
            // position 3.
            int position = WeShopDetailPageView.getGallery(pageView).getSelectedItemPosition();
            
            // The touching flag is cleared on every tick, whatever its earlier value.
            WeShopDetailPageView.setTouching(pageView, false);
            
            if (WeShopDetailPageView.isScrollBackward(pageView))
            {
                WeShopDetailPageView.getGallery(pageView).scrollPrevious();
                
                // 到达第一张后反转方向
                if (position <= 0)
                {
                    WeShopDetailPageView.setScrollBackward(pageView, !WeShopDetailPageView.isScrollBackward(pageView));
                }
            }
            else
            {
                WeShopDetailPageView.getGallery(pageView).scrollNext();
                // 到达最后一张后反转方向
                if (position >= WeShopDetailPageView.getDetailData(pageView).content.pictures.size() - 1)
                {
                    WeShopDetailPageView.setScrollBackward(pageView, !WeShopDetailPageView.isScrollBackward(pageView));
                }
            }
        }
    }

}
