/*
 * Reloads the evaluation view with the reload parameter the view holds at the moment the callback
 * fires, not at the moment it was built.
 */
package unnamed;

import cn.zhui.client3692580.view.WeShopEvaluationView;

/**
 * 刷新列表回调
 */
public final class WeShopEvaluationRefreshListener implements ActionCallback
{
    /**
     * 页面
     */
    private WeShopEvaluationView view;
    
    /**
     * 构造函数
     * @param view
     */
    public WeShopEvaluationRefreshListener(WeShopEvaluationView view)
    {
        this.view = view;
    }

    @Override
    public void onAction()
    {
        WeShopEvaluationView.reload(view, WeShopEvaluationView.getReloadParam(view));
    }
}
