/*
 * Dialog button listener that only dismisses its dialog. The activity passed to the constructor is
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3692580.WeShopPayActivity;

/**
 * 对话框简单关闭监听器
 */
public final class DismissClickListener implements android.content.DialogInterface.OnClickListener {
    
    public DismissClickListener(WeShopPayActivity activity) {
        
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
