/*
 * Shows the empty-photo tip through the evaluation view's message method.
 * WeShopEvaluationAddPicListener posts it when no cover entries exist, and it reaches the view
 * through that listener's view field.
 */
package unnamed;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.WeShopEvaluationView;

/**
 * 空照片提示
 */
final class WeShopEvaluationEmptyPicRunnable implements Runnable
{
    /**
     * 监听器
     */
    private WeShopEvaluationAddPicListener listener;
    
    /**
     * 构造函数
     */
    WeShopEvaluationEmptyPicRunnable(WeShopEvaluationAddPicListener listener)
    {
        this.listener = listener;
    }
    
    @Override
    public void run()
    {
        WeShopEvaluationView.showMessage(listener.view, WeShopEvaluationView.getActivity(listener.view), 
                WeShopEvaluationView.getActivity(listener.view)
                        .getString(R.string.EmptyPhotoTipString));
    }
}
