/*
 * Fills a shop page from an already-fetched ShopHomeResponse: the name, the introduction, a 70 by
 * 70 image loaded through the activity's loader, and a goods list whose rows show Title and Price.
 * The layout is inflated in the constructor, so bind only sets data.
 */
package cn.zhui.client3692580.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import unnamed.ActionItem;
import unnamed.ShopHomeResponse;

/** A shop's home page: the shop and the goods it sells. */
public class WeShopShopHomeView extends LinearLayout {
	public WeShopShopHomeView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.weshop_shop_home, this);
	}

	/**
	 * The action item is not read here; all shop data comes from shopHome.
	 */
	public void bind(BaseActivity activity, ActionItem actionItem, ShopHomeResponse shopHome) {
		((TextView) findViewById(R.id.shop_home_name)).setText(shopHome.name);
		((TextView) findViewById(R.id.shop_home_intro)).setText(shopHome.introduction);
		activity.imageLoader.loadSizedImage(activity, shopHome.imageUrl, (ImageView) findViewById(R.id.shop_home_image),
				null, 70, 70, null, 0);
		((ListView) findViewById(R.id.shop_home_goods)).setAdapter(new SimpleAdapter(activity, shopHome.goods,
				R.layout.weshop_text_item, new String[] { "Title", "Price" }, new int[] { R.id.text_title, R.id.text_body }));
	}
}
