/*
 * Shows the message of an exception raised while submitting; WeShopEvaluationSubmitTask posts it
 * from its catch block, and a null message from getMessage is passed on as it is.
 */
package unnamed;

import cn.zhui.client3692580.view.WeShopEvaluationView;

/**
 * 评论提交后的处理过程(异常)
 */
final class WeShopEvaluationSubmitErrorRunnable implements Runnable
{
    /**
     * 任务
     */
    private WeShopEvaluationSubmitTask task;
    
    /**
     * 异常
     */
    private Exception error;
    
    /**
     * 构造函数
     */
    WeShopEvaluationSubmitErrorRunnable(WeShopEvaluationSubmitTask task, 
            Exception error)
    {
        this.task = task;
        this.error = error;
    }
    
    @Override
    public void run()
    {
        WeShopEvaluationView.showMessage(task.listener.view, 
                WeShopEvaluationView.getActivity(task.listener.view), 
                error.getMessage());
    }
}
