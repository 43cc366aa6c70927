/*
 * Fills the map card views from the activity's loaded card and makes the detail area dial the
 * card's phone number. It also titles the screen with the card title.
 */
package unnamed;

import cn.zhui.client3692580.MapCardActivity;

/*
 * 填充卡片内容并设置拨号按钮
 */
public final class MapCardUpdater implements Runnable {
    final MapCardActivity activity;
    public MapCardUpdater(MapCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The logo URL is resolved for the activity's image width and height. It is then loaded at
        // that size from the network into the logo view through the activity's image handler.
        activity.imageLoader.loadSizedImage(activity, Logger.resolveImageUrl(activity, MapCardActivity.getCard(activity).logoUrl, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity)), MapCardActivity.getLogoView(activity), activity.imageHandler, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity), null, ImageLoader.SOURCE_NETWORK);
        MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCard(activity).title);
        MapCardActivity.getNameView(activity).setText(MapCardActivity.getCard(activity).name);
        MapCardActivity.getMemoView(activity).setText(MapCardActivity.getCard(activity).memo);
        MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone);
        // The tap listener gets this updater so it can reach the activity and read the card's
        // phone number.
        MapCardActivity.getDetailLayout(activity).setOnClickListener(new DialClickListener(this));
        activity.initTitleBar(MapCardActivity.getCard(activity).title, null);
    }
}
