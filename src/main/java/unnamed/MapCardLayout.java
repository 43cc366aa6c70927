/*
 * Inflates the map card view and registers each of its child views with MapCardActivity. It then
 * starts loading the card data.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3692580.MapCardActivity;
import cn.zhui.client3692580.R;

public final class MapCardLayout extends LinearLayout {
    public MapCardLayout(MapCardActivity activity, Context context) {
        super(context);
        inflate(context, R.layout.mapcard, this);
        // MapCardUpdater later reads these views back through the activity's getters to fill in
        // the card.
        MapCardActivity.setLogoView(activity, (ImageView) findViewById(R.id.mapcardlogo));
        MapCardActivity.setTitleView(activity, (TextView) findViewById(R.id.mapcardenterprise));
        MapCardActivity.setNameView(activity, (TextView) findViewById(R.id.mapcardname));
        MapCardActivity.setMemoView(activity, (TextView) findViewById(R.id.mapcardmeno));
        MapCardActivity.setPhoneView(activity, (TextView) findViewById(R.id.mapcardphone));
        MapCardActivity.setDetailLayout(activity, (RelativeLayout) findViewById(R.id.mapcarddetail));
        // Loading starts only after every view is registered, so the updater never finds a view
        // unset.
        MapCardActivity.startLoading(activity);
    }
}
