/*
 * Opens the phone dialer with the shop item's number when clicked; an empty number does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3692580.view.WeShopAroundDetailView;

public final class AroundDetailCallClickListener implements View.OnClickListener {
    private ShopAroundItem item;
    private WeShopAroundDetailView detailView;

    public AroundDetailCallClickListener(WeShopAroundDetailView detailView, ShopAroundItem item) {
        this.detailView = detailView;
        this.item = item;
    }

    public final void onClick(View v) {
        if (!this.item.phone.equals("")) {
            // ACTION_DIAL only fills in the number and leaves the call to the user; the phone
            // field must be non-null, since equals is called on it.
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.item.phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WeShopAroundDetailView.getActivity(this.detailView).startActivity(intent);
        }
    }
}
