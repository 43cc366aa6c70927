package unnamed;

import android.view.View;

import cn.zhui.client3692580.component.MySendMessage;

/**
 * Click handler for a send button. When a send listener is set, it calls onSend and then hides the
 * soft keyboard for the input view; with no listener the click does nothing.
 */
public final class MySendMessageClickListener implements View.OnClickListener
{
    private MySendMessage sendBar;

    public MySendMessageClickListener(MySendMessage sendBar){
        super();
        this.sendBar = sendBar;
    }

    @Override
    public final void onClick(View v)
    {
        if (MySendMessage.getSendListener(this.sendBar) != null)
        {
            MySendMessage.getSendListener(this.sendBar).onSend();
            MySendMessage.getInputMethodManager(this.sendBar).hideSoftInputFromWindow(MySendMessage.getInputView(this.sendBar).getWindowToken(), 0);
        }
    }
}
