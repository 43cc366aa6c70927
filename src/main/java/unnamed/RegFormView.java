/*
 * Registration form view. It inflates the frmreg layout into itself and binds the register button
 * to a RegSubmitListener that holds the user name, password, nickname and srcCode fields. It then
 * sets the activity's title bar to the registration title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.RegActivity;

/**
 * 注册窗体
 */
public final class RegFormView extends RelativeLayout {
    final RegActivity activity;

    public RegFormView(RegActivity activity, Context context) {
        super(context);
        this.activity = activity;
        // Inflation must come first, because the findViewById calls below search the views it
        // attaches to this layout.
        inflate(context, R.layout.frmreg, this);

        EditText userName = (EditText)this.findViewById(R.id.txtUserName);
        EditText password = (EditText)this.findViewById(R.id.txtPassword);
        EditText nickName = (EditText)this.findViewById(R.id.txtNickName);
        EditText srcCode = (EditText)this.findViewById(R.id.txtSrcCode);
        TextView regButton = (TextView)this.findViewById(R.id.buttonReg);

        regButton.setOnClickListener(new RegSubmitListener(this, activity,
                userName, password, nickName, srcCode));
        
        String title = this.getResources().getString(R.string.tips_reg_title);
        activity.initTitleBar(title, null);
    }

}
