/*
 * Holds the name text view of an area row, kept as the row's tag so it can be reused.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3692580.view.WeShopAroundView;

public final class ShopAreaViewHolder
{
	TextView text;
	public ShopAreaViewHolder(WeShopAroundView aroundView) {
	}
}
