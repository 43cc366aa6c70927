/*
 * Handles the confirm button of the exit dialog opened from the back button. It marks the HTML
 * activity's result as OK, closes every activity, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3692580.MyApplication;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
  private HtmlBackClickListener owner;
  ExitConfirmListener(HtmlBackClickListener owner){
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
