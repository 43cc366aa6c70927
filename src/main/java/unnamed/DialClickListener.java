/*
 * Opens the phone dialer with the current map card's number when the card's detail area is tapped.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3692580.MapCardActivity;

/*
 * 卡片拨号按钮的点击监听器
 */
final class DialClickListener implements View.OnClickListener {
  private MapCardUpdater updater;
  DialClickListener(MapCardUpdater updater){
      this.updater = updater;
  }
  @Override
  public final void onClick(View v){
      Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(updater.activity).phone);
      // ACTION_DIAL only fills in the number, so the user still has to place the call.
      Intent intent = new Intent("android.intent.action.DIAL", uri);
      updater.activity.startActivity(intent);
  }
}
