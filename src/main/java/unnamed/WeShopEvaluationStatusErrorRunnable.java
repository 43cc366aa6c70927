/*
 * Shows the status message of a failed order-finish request; WeShopEvaluationSubmitTask posts it
 * to the view's handler and it reaches the view through task.listener.view.
 */
package unnamed;

import cn.zhui.client3692580.view.WeShopEvaluationView;

/**
 * 评论提交后的处理过程(状态错误)
 */
final class WeShopEvaluationStatusErrorRunnable implements Runnable
{
    /**
     * 任务
     */
    private WeShopEvaluationSubmitTask task;
    
    /**
     * 状态结果
     */
    private JsonStatusResult statusResult;
    
    /**
     * 构造函数
     */
    WeShopEvaluationStatusErrorRunnable(WeShopEvaluationSubmitTask task,
            JsonStatusResult statusResult)
    {
        this.task = task;
        this.statusResult = statusResult;
    }
    
    @Override
    public void run()
    {
        WeShopEvaluationView.showMessage(task.listener.view, 
                WeShopEvaluationView.getActivity(task.listener.view), 
                statusResult.message);
    }
}
