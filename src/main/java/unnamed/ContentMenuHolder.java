/*
 * Hands a new options menu to the content view and reloads it. The flag passed is true when the
 * view's orgUrl is not empty.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client3692580.view.ContentShowView;

public class ContentMenuHolder {
  public final ContentShowView contentView;

  public ContentMenuHolder(ContentShowView contentView) {
    this.contentView = contentView;
  }

  public void updateMenu(final Menu menu) {
    contentView.mMenu = menu;
    contentView.reloadMenu(!contentView.orgUrl.equals(""));
  }
}
