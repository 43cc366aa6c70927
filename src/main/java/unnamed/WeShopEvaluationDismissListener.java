/*
 * Closes the dialog whose button was pressed; the view given to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3692580.view.WeShopEvaluationView;

/**
 * 取消按钮监听器
 */
public final class WeShopEvaluationDismissListener implements DialogInterface.OnClickListener
{
    /**
     * 构造函数
     * @param view
     */
    public WeShopEvaluationDismissListener(WeShopEvaluationView view)
    {
        
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
