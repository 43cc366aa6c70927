package unnamed;

import android.view.View;

import cn.zhui.client3692580.component.MySendMessage;

/**
 * Send button handler for MySendMessage.
 */
public final class MySendMessageClickListener implements View.OnClickListener
{
    private MySendMessage message;

    public MySendMessageClickListener(MySendMessage mySendMessage){
        super();
        this.message = mySendMessage;
    }

    @Override
    public final void onClick(View v)
    {
        // The keyboard is hidden only when a send listener is set, after onSend returns.
        if (MySendMessage.getSendListener(this.message) != null)
        {
            MySendMessage.getSendListener(this.message).onSend();
            MySendMessage.getInputMethodManager(this.message).hideSoftInputFromWindow(MySendMessage.getInputView(this.message).getWindowToken(), 0);
        }
    }
}
