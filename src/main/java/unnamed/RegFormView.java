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

    public RegFormView(RegActivity _activity, Context context) {
        super(context);
        activity = _activity;
        inflate(context, R.layout.frmreg, this);

        EditText UserName = (EditText)this.findViewById(R.id.txtUserName);
        EditText Password = (EditText)this.findViewById(R.id.txtPassword);
        EditText NickName = (EditText)this.findViewById(R.id.txtNickName);
        EditText SrcCode = (EditText)this.findViewById(R.id.txtSrcCode);
        TextView mButton = (TextView)this.findViewById(R.id.buttonReg);

        mButton.setOnClickListener(new RegSubmitListener(this, _activity,
                UserName, Password, NickName, SrcCode));
        
        String ShowText = this.getResources().getString(R.string.tips_reg_title);
        _activity.initTitleBar(ShowText, null);
    }

}
