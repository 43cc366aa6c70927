/*
 * Runs on the thread that ReceiverSelectClickListener starts. It loads the default receiver
 * address, then opens a type 210 BaseActivity carrying that address under "ReceiverInfo", with
 * request code 60234, the code ReceiverResultListener handles. The dialog shown by the click is
 * dismissed on success and on any exception, with no message in the exception case.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.view.WeShopOrderCartView;

final class ReceiverInfoFetcher implements Runnable {

    private ReceiverSelectClickListener listener;

    ReceiverInfoFetcher(ReceiverSelectClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            ReceiverAddress receiver = Logger.loadDefaultReceiver(
                    WeShopOrderCartView.getActivity(this.listener.cartView));
            Intent intent = new Intent(WeShopOrderCartView.getActivity(this.listener.cartView), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.type = 210;
            intent.putExtra("ReceiverInfo", receiver);
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderCartView.getActivity(this.listener.cartView).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getDialog(this.listener.cartView).dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            WeShopOrderCartView.getDialog(this.listener.cartView).dismiss();
        }
    }
}
