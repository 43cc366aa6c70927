package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3692580.RegActivity;

final class RegSubmitListener implements android.view.View.OnClickListener {
    private EditText password;
    private EditText nickname;
    private EditText referralCode;
    final RegFormView form;
    private EditText account;

    RegSubmitListener(RegFormView regFormView, RegActivity regActivity, EditText UserName, EditText Password,
            EditText NickName, EditText SrcCode) {
        this.form = regFormView;
        account = UserName;
        password = Password;
        nickname = NickName;
        referralCode = SrcCode;
    }

    @Override
    public final void onClick(View v) {
        String UserName = account.getText().toString().trim();
        String Password = password.getText().toString().trim();
        String NickName = nickname.getText().toString().trim();
        String SrcCode = referralCode.getText().toString().trim();

        if (UserName != null && Password != null 
                && !UserName.equals("") 
                && !Password.equals("")){
            Thread thread = new Thread(new RegisterTask(this, UserName, Password, NickName, SrcCode));
            thread.start();
        }
    }
}
