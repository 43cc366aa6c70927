package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.view.WeShopOrderCartView;

/**
 * With no saved receiver, opens the new-address screen (type 211, first entry). Otherwise it loads
 * the default receiver first.
 */
public final class ReceiverSelectClickListener implements View.OnClickListener {

    final WeShopOrderCartView cartView;

    public ReceiverSelectClickListener(WeShopOrderCartView view) {
        this.cartView = view;
    }

    @Override
    public final void onClick(View view) {
        WeShopOrderCartView.getDialog(this.cartView).show();
        if (!WeShopOrderCartView.getCartData(this.cartView).hasReceiver) {

            Intent intent = new Intent(WeShopOrderCartView.getActivity(this.cartView), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);

            ActionItem actionItem = new ActionItem();
            actionItem.type = 211;
            intent.putExtra("ActionItem", actionItem);

            WeShopOrderCartView.getActivity(this.cartView).startActivityForResult(intent, 60234);
            // The dialog shown above closes right away on this path. The fetch path closes it when
            // it finishes.
            WeShopOrderCartView.getDialog(this.cartView).dismiss();
        } else {
            // The default receiver is loaded on a new thread.
            new Thread(new ReceiverInfoFetcher(this)).start();
        }

    }
}
