/*
 * Runnable for a failed evaluation submission. It reaches the evaluation view through the task's
 * listener and shows the status message carried by the CommentSendResult.
 */
package unnamed;

import cn.zhui.client3692580.view.WeShopEvaluationView;

/**
 * 评论提交后的处理过程(提交失败)
 */
final class WeShopEvaluationSubmitFailedRunnable implements Runnable
{
    /**
     * 任务
     */
    private WeShopEvaluationSubmitTask task;
    
    /**
     * 提交结果
     */
    private CommentSendResult submitResult;
    
    /**
     * 构造函数
     */
    WeShopEvaluationSubmitFailedRunnable(WeShopEvaluationSubmitTask task,
            CommentSendResult submitResult)
    {
        // Both references are kept only for run, which reads the listener's view from the task and
        // the status message from the result.
        this.task = task;
        this.submitResult = submitResult;
    }
    
    @Override
    public void run()
    {
        // Shows the status message returned by postComment; the screen stays open.
        WeShopEvaluationView.showMessage(task.listener.view, 
                WeShopEvaluationView.getActivity(task.listener.view), 
                submitResult.status.message);
    }
}
