/*
 * Runs after a successful order-finish request: it shows the ReplyOk toast, sets result code 60235
 * on the activity and finishes it. The result is set before finish so that the caller receives it.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.WeShopEvaluationView;

/**
 * 订单完成提交后的处理过程(完成)
 */
final class WeShopEvaluationSubmitDoneRunnable implements Runnable
{
    private WeShopEvaluationSubmitTask task;
    
    /**
     * 构造函数
     */
    WeShopEvaluationSubmitDoneRunnable(WeShopEvaluationSubmitTask task)
    {
        this.task = task;
    }
    
    @Override
    public void run()
    {
        Toast.makeText(WeShopEvaluationView.getActivity(task.listener.view), 
                R.string.ReplyOk, Toast.LENGTH_SHORT)
                .show();
        WeShopEvaluationView.getActivity(task.listener.view).setResult(
                60235);
        WeShopEvaluationView.getActivity(task.listener.view).finish();
    }
}
