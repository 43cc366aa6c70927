/*
 * Handles the submit button of the evaluation screen. It hides the soft keyboard first, and a
 * toast rejects input that the view reports as invalid. Valid input builds a comma-terminated list
 * of uploaded picture ids and runs WeShopEvaluationSubmitTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.WeShopEvaluationView;

/**
 * 提交评论按钮
 */
public final class WeShopEvaluationSubmitListener implements View.OnClickListener
{
    /**
     * 页面
     */
    final WeShopEvaluationView view;
    
    /**
     * 操作
     */
    final ActionItem actionItem;
    
    /**
     * 构造函数
     * @param view
     * @param actionItem
     */
    public WeShopEvaluationSubmitListener(WeShopEvaluationView view, 
            ActionItem actionItem)
    {
        this.view = view;
        this.actionItem = actionItem;
    }
    
    @Override
    public void onClick(View v)
    {
        WeShopEvaluationView.getInputManager(view)
                .hideSoftInputFromWindow(
                        WeShopEvaluationView.getContentEdit(view).getWindowToken(),
                        0);
        
        // Invalid input stops here, and no thread is started.
        if (!WeShopEvaluationView.isInputValid(view))
        {
            Toast.makeText(
                    WeShopEvaluationView.getActivity(view),
                    R.string.WeShopEvaluationSureToRefund, Toast.LENGTH_SHORT)
                    .show();
        }
        else
        {
            String picIds = "";
            
            // Only the first picture of each uploaded group is used. Groups with ids 11 and 12
            // give "11,12,", with a trailing comma, and no uploads give "".
            for (int i = 0; i < WeShopEvaluationView.getUploadedPics(view).size(); i++)
            {
                picIds += ((PicItem) ((PicGroup) WeShopEvaluationView.getUploadedPics(view).get(i))
                        .pics.get(0)).picId + 
                        ",";
            }
            
            // Each valid click starts another thread; all results come back through the view's
            // handler.
            new Thread(new WeShopEvaluationSubmitTask(this, picIds)).start();
        }
    }
}
