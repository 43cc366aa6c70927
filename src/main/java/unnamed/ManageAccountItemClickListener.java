/*
 * Opens the screen for a tapped account list row. Rows 0 to 3 map to change username, change
 * password, login and user info, in the order ManageAccountLayout fills the list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3692580.ChangePasswordActivity;
import cn.zhui.client3692580.ChangeUsernameActivity;
import cn.zhui.client3692580.LoginActivity;
import cn.zhui.client3692580.ManageAccountActivity;
import cn.zhui.client3692580.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
  private ManageAccountLayout layout;
  ManageAccountItemClickListener(ManageAccountLayout layout, ManageAccountActivity activity){
      this.layout = layout;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> parent,
      View view, int position, long id) {
      Intent intent = new Intent();
      // Positions must match the adapter order in ManageAccountLayout. Reordering either one sends
      // taps to the wrong screen.
      switch (position) {
      case 0:
          intent.setClass(layout.activity, ChangeUsernameActivity.class);
          break;
      case 1:
          intent.setClass(layout.activity, ChangePasswordActivity.class);
          break;
      case 2:
          intent.setClass(layout.activity, LoginActivity.class);
          break;
      case 3:
          intent.setClass(layout.activity, UserInfoActivity.class);
          break;
      // Any other position leaves the intent without a target class.
      default:
          break;
      }
      // Every opened screen gets the isExtends extra set to true.
      intent.putExtra("isExtends", true);
      layout.activity.startActivity(intent);
  }
}
