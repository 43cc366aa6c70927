/*
 * Handles the confirm button of the exit dialog opened from the exit button. It sets the HTML
 * activity's result to OK, shuts down all activities, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3692580.MyApplication;

final class ExitDialogListener implements DialogInterface.OnClickListener{
  private HtmlExitClickListener owner;
  ExitDialogListener(HtmlExitClickListener owner){
      this.owner = owner;
  }
  @Override
  public final void onClick(DialogInterface dialog,
      int which) {
    owner.initTask.owner.activity.setResult(Activity.RESULT_OK);
    MyApplication.instance.exitAll();
    System.exit(0);
  }
}
