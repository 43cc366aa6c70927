/*
 * Runs after a comment is posted: it shows the ReplyOk toast, sets result code 222 and finishes
 * the activity. This code differs from the 60235 set after an order finish.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.WeShopEvaluationView;

/**
 * 评论提交后的处理过程(完成)
 */
final class WeShopEvaluationSubmitFinishRunnable implements Runnable
{
    /**
     * 任务
     */
    private WeShopEvaluationSubmitTask task;
    
    /**
     * 构造函数
     */
    WeShopEvaluationSubmitFinishRunnable(WeShopEvaluationSubmitTask task)
    {
        this.task = task;
    }
    
    @Override
    public void run()
    {
        Toast.makeText(WeShopEvaluationView.getActivity(task.listener.view), 
                R.string.ReplyOk, Toast.LENGTH_SHORT)
                .show();
        WeShopEvaluationView.getActivity(task.listener.view).setResult(222);
        WeShopEvaluationView.getActivity(task.listener.view).finish();
    }
}
