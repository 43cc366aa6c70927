/*
 * Opens the picture-choosing screen when the add-picture button is clicked. It passes the first
 * cover entry and the pictures chosen so far, and asks for a result with request code 60234, which
 * WeShopEvaluationActivityResultListener handles. With no cover entries it posts a tip to the
 * view's handler instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.view.WeShopEvaluationView;

import java.io.Serializable;

/**
 * 添加图像按钮点击事件
 */
public final class WeShopEvaluationAddPicListener implements View.OnClickListener
{
    /**
     * 页面{@link WeShopEvaluationView}
     */
    final WeShopEvaluationView view;
    
    /**
     * 构造函数
     * @param view
     */
    public WeShopEvaluationAddPicListener(WeShopEvaluationView view)
    {
        this.view = view;
    }
    
    @Override
    public void onClick(View v)
    {
        // The cover list must not be null, and it needs at least one entry because only element 0
        // is sent.
        if (WeShopEvaluationView.getCoverInfoList(view).size() > 0)
        {
            Intent intent;
            intent = new Intent(WeShopEvaluationView.getActivity(view), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            // Type 200007 is set on an otherwise empty ActionItem.
            actionItem.type = 200007;
            // The first cover entry must be Serializable, or this cast throws.
            intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverInfoList(view).get(0));
            intent.putExtra("ActionItem", actionItem);
            intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(view));
            WeShopEvaluationView.getActivity(view).startActivityForResult(intent, 60234);
        }
        else
        {
            // The tip is posted through the view's handler rather than shown directly.
            WeShopEvaluationView.getHandler(view).post(
                    new WeShopEvaluationEmptyPicRunnable(this));
        }
    }
}
