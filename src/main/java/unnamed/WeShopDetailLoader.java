/*
 * Starts the background work of the shop detail page when its action fires. It starts the image
 * task only when the page has a detail image view and the data asks for the image to be shown. It
 * starts the data task only when the app is not offline. Each task is stored on the page before it
 * runs, so the page can reach it later through its getters.
 */
package unnamed;

import android.os.Build;

import cn.zhui.client3692580.MyApplication;
import cn.zhui.client3692580.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * WeShop店铺详情加载器
 */
public final class WeShopDetailLoader implements ActionCallback
{
    /**
     * 店铺详情信息
     */
    private WeShopDetailData detailData;
    
    /**
     * 店铺详情页面控件
     */
    private WeShopDetailPageView pageView;

    /**
     * 构造函数
     * @param pageView
     * @param detailData
     */
    public WeShopDetailLoader(WeShopDetailPageView pageView,
            WeShopDetailData detailData)
    {
        this.pageView = pageView;
        this.detailData = detailData;
    }
    
    /**
     * 启动图片加载任务与详情数据加载任务
     */
    @Override
    public void onAction()
    {
        // detailData must not be null; its info flag and imageUrl are read here.
        if (WeShopDetailPageView.getDetailImageView(pageView) != null && detailData.info.showImage)
        {
            // The null argument is passed to the image task as it stands.
            WeShopDetailPageView.setImageTask(pageView, new WeShopDetailImageTask(
                    WeShopDetailPageView.getActivity(pageView),
                    WeShopDetailPageView.getDetailImageView(pageView), null, detailData.imageUrl));
            // executeOnExecutor exists only from API 11; each call gets a new pool of 3 core
            // threads with an unbounded queue, shut down once the task is queued so that its
            // thread ends with the task. Older versions fall back to execute().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            {
                ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 100, 0, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>());
                WeShopDetailPageView.getImageTask(pageView).executeOnExecutor(executor);
                executor.shutdown();
            }
            else
            {
                WeShopDetailPageView.getImageTask(pageView).execute();
            }
        }
        
        // In offline mode no data task is created, so the page keeps whatever data task it held
        // before.
        if (!MyApplication.isOffline)
        {
            // The stored data task is replaced on each call; the old one is neither cancelled nor
            // waited for.
            WeShopDetailPageView.setDataTask(pageView, new WeShopDetailDataTask(
                    WeShopDetailPageView.getActivity(pageView)));
            
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            {
                ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 100, 0, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>());
                WeShopDetailPageView.getDataTask(pageView).executeOnExecutor(executor);
                executor.shutdown();
            }
            else
            {
                WeShopDetailPageView.getDataTask(pageView).execute();
            }
            
        }
    }
}
