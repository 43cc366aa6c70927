/*
 * Inflates the title bar layout and exposes its divider and title text views as public fields for
 * callers to change.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;

public final class TitleBarLayout extends LinearLayout {
  /**
   * Both fields are filled in the constructor, after inflation.
   */
  public View divider;
  public TextView titleText;
  public TitleBarLayout(BaseActivity activity, Context context) {
    super(context);
    inflate(context, R.layout.titlebar, this);
    divider = findViewById(R.id.titlebar_divider);
    titleText = (TextView) findViewById(R.id.titlebar_title);
  }
}
