/*
 * Dialog button handler whose click does nothing. The activity given to the constructor is not
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3692580.BaseActivity;

public final class NoOpDialogListener implements
    DialogInterface.OnClickListener {
  public NoOpDialogListener(BaseActivity baseActivity){
  }
  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
