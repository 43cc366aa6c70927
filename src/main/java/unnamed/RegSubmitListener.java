/*
 * On each click, reads and trims the four registration fields. When both user name and password
 * are non-empty, it starts RegisterTask on a new thread; otherwise the click does nothing.
 */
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

    /**
     * The activity argument is not kept.
     */
    RegSubmitListener(RegFormView form, RegActivity activity, EditText accountField, EditText passwordField,
            EditText nicknameField, EditText referralCodeField) {
        this.form = form;
        account = accountField;
        password = passwordField;
        nickname = nicknameField;
        referralCode = referralCodeField;
    }

    @Override
    public final void onClick(View v) {
        String userName = account.getText().toString().trim();
        String userPassword = password.getText().toString().trim();
        String nickName = nickname.getText().toString().trim();
        String srcCode = referralCode.getText().toString().trim();

        // Trimming comes first, so a user name or password made only of spaces also counts as
        // empty. Nickname and srcCode may be empty.
        if (userName != null && userPassword != null 
                && !userName.equals("") 
                && !userPassword.equals("")){
            Thread thread = new Thread(new RegisterTask(this, userName, userPassword, nickName, srcCode));
            thread.start();
        }
    }
}
