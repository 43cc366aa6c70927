/*
 * Caches the image and text views of one nearby-shop row, so AroundShopsAdapter can refill a
 * recycled row without looking them up again.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3692580.component.RoundImageView;
import cn.zhui.client3692580.view.WeShopAroundView;

public final class ShopAroundViewHolder
{
	public ShopAroundViewHolder(WeShopAroundView aroundView) {
	}
	RoundImageView image;
	TextView badgeText;
	TextView hoursText;
	TextView distanceText;
	TextView nameText;
}
