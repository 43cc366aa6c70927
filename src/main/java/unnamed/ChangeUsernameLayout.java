/*
 * Inflates the change-username screen and wires its confirm button to a
 * ChangeUsernameClickListener holding the two username fields. It then sets the title bar.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3692580.ChangeUsernameActivity;
import cn.zhui.client3692580.R;

public final class ChangeUsernameLayout extends RelativeLayout {
  /**
   * This field is package-visible, so the click listener built below can reach the activity
   * through the layout.
   */
  final ChangeUsernameActivity activity;
  public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context) {
    super(context);
    this.activity = activity;
    // Inflation must come first, because the findViewById calls below look up views inside this
    // layout.
    inflate(context, R.layout.changeusername, this);
    final EditText usernameField = (EditText) findViewById(R.id.changeusernameUsername);
    final EditText newUsernameField = (EditText) findViewById(R.id.changeusernameNewUsername);
    ((TextView) findViewById(R.id.changeusernamePasswordConfirm))
        .setOnClickListener(new ChangeUsernameClickListener(this, activity, usernameField,
            newUsernameField));
    activity.initTitleBar(getResources().getString(R.string.changeusername), null);
  }
}
