/*
 * Copies the fields of the detail view's current shop item into its widgets and the activity
 * title. Nothing happens while the view holds no item. Most text fields are set only when
 * non-empty, so an empty value leaves the layout's existing text in place. Business hours and
 * phone show fallback text instead, the image loads at a fixed size, and the web view loads the
 * detail URL when one is given.
 */
package unnamed;

import android.view.View;
import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.WeShopAroundDetailView;

public final class AroundDetailUpdater implements Runnable {
    private WeShopAroundDetailView detailView;

    public AroundDetailUpdater(WeShopAroundDetailView detailView) {
        this.detailView = detailView;
    }

    public final void run() {
        // Every string field below must be non-null, as equals is called on each one.
        if (WeShopAroundDetailView.getItem(this.detailView) != null) {
            // A named item sets both the name text and the title; without a name, only the title
            // changes, to a string resource.
            if (!WeShopAroundDetailView.getItem(this.detailView).name.equals("")) {
                WeShopAroundDetailView.getNameText(this.detailView).setText(WeShopAroundDetailView.getItem(this.detailView).name);
                WeShopAroundDetailView.getActivity(this.detailView).updateTitle(WeShopAroundDetailView.getItem(this.detailView).name, null);
            } else {
                WeShopAroundDetailView.getActivity(this.detailView).setTitle(R.string.tab_title_around_detail);
            }
            if (!WeShopAroundDetailView.getItem(this.detailView).imageUrl.equals("")) {
                // The image is requested at 70 by 70.
                WeShopAroundDetailView.getActivity(this.detailView).imageLoader.loadSizedImage(WeShopAroundDetailView.getActivity(this.detailView), WeShopAroundDetailView.getItem(this.detailView).imageUrl, WeShopAroundDetailView.getImageView(this.detailView), null, 70, 70, "", 0);
            }
            if (!WeShopAroundDetailView.getItem(this.detailView).businessHours.equals("")) {
                // Hours appear after a fixed label; an empty value shows the same label with
                // placeholder text.
                WeShopAroundDetailView.getHoursText(this.detailView).setText("营业时间: " + WeShopAroundDetailView.getItem(this.detailView).businessHours);
            } else {
                WeShopAroundDetailView.getHoursText(this.detailView).setText("营业时间: 暂无");
            }
            if (!WeShopAroundDetailView.getItem(this.detailView).introduction.equals("")) {
                WeShopAroundDetailView.getIntroText(this.detailView).setText(WeShopAroundDetailView.getItem(this.detailView).introduction);
            }
            if (!WeShopAroundDetailView.getItem(this.detailView).address.equals("")) {
                WeShopAroundDetailView.getAddressText(this.detailView).setText(WeShopAroundDetailView.getItem(this.detailView).address);
            }
            if (!WeShopAroundDetailView.getItem(this.detailView).phone.equals("")) {
                WeShopAroundDetailView.getPhoneText(this.detailView).setText(WeShopAroundDetailView.getItem(this.detailView).phone);
            } else {
                // An empty phone shows the no-phone string resource.
                WeShopAroundDetailView.getPhoneText(this.detailView).setText(R.string.around_no_phone);
            }
            if (!WeShopAroundDetailView.getItem(this.detailView).detailUrl.equals("")) {
                WeShopAroundDetailView.getWebView(this.detailView).loadUrl(WeShopAroundDetailView.getItem(this.detailView).detailUrl);
            }
            if (!WeShopAroundDetailView.getItem(this.detailView).note.equals("")) {
                WeShopAroundDetailView.getNoteText(this.detailView).setText(WeShopAroundDetailView.getItem(this.detailView).note);
            }
            // Only discount type 1 shows the label, with a fixed character and the highlight
            // color. Any other value, 0 included, makes it INVISIBLE, so it still takes its space
            // in the layout.
            switch (WeShopAroundDetailView.getItem(this.detailView).discountType) {
                case 1:
                    WeShopAroundDetailView.getDiscountLabel(this.detailView).setText("折");
                    WeShopAroundDetailView.getDiscountLabel(this.detailView).setBackgroundColor(this.detailView.getResources().getColor(R.color.label_highlight));
                    break;
                default:
                    WeShopAroundDetailView.getDiscountLabel(this.detailView).setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }
}
