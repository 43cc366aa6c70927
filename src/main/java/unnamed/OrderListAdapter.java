/*
 * Binds order groups to list rows. Each position holds an OrderGroup whose shop name, date,
 * status, first item's image and subtitle, and item count fill a recycled row. Up to two action
 * buttons and the row itself get click listeners bound to that group. The list is shared with the
 * order view, and OrderListRenderer reassigns it and notifies the adapter when later pages arrive.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListAdapter extends BaseListAdapter {

    final WeShopMyOrderView view;
    BaseActivity activity;
    /**
     * The constructor replaces this list, and OrderListRenderer may reassign it later. getCount
     * and getItem read whichever list was last assigned.
     */
    ArrayList items = new ArrayList();
    private LayoutInflater inflater;

    public OrderListAdapter(WeShopMyOrderView view, BaseActivity activity,
                            ScrollStateTracker scrollTracker, ArrayList items) {
        super(activity, scrollTracker, items);
        this.view = view;
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Row ids are just positions, so they change when groups shift.
        return position;
    }

    @Override
    public final View createItemView(int position, View convertView, ViewGroup parent) {
        OrderRowHolder holder;
        OrderGroup group = ((OrderGroup) this.items.get(position));
        // Rows with a null group, a zero count or no items are not bound, and convertView is
        // returned as passed, which may be null.
        if ((group != null) && (group.count > 0) &&
                (group.items != null) && (group.items.size() > 0)) {
            // A recycled row reuses the OrderRowHolder stored in its tag, avoiding findViewById on
            // every bind.
            if ((convertView != null) && (convertView.getTag() != null)) {
                holder = (OrderRowHolder) convertView.getTag();
            } else {
                holder = new OrderRowHolder(this.view);
                convertView = this.inflater.inflate(R.layout.component_order_list_item, null);
                holder.titleView = ((TextView) convertView.findViewById(R.id.order_list_item_title));
                holder.imageView = ((ImageView) convertView.findViewById(R.id.order_list_item_image));

                holder.subtitleView = ((TextView) convertView.findViewById(R.id.order_list_item_subtitle));
                holder.priceView = ((TextView) convertView.findViewById(R.id.order_list_item_price));
                holder.countView = ((TextView) convertView.findViewById(R.id.order_list_item_count));

                holder.badgeView = ((TextView) convertView.findViewById(R.id.order_list_item_badge));
                holder.firstButton = ((TextView) convertView.findViewById(R.id.order_list_item_first));
                holder.secondButton = ((TextView) convertView.findViewById(R.id.order_list_item_second));
                convertView.setTag(holder);
            }

            holder.titleView.setText(group.shopName);
            // Only the first item's thumbnail is shown; the other items appear only through the
            // badge count.
            this.activity.imageLoader.loadSizedImage(this.activity,
                    Logger.resolveImageUrl(this.activity, (((OrderItem)
                            group.items.get(0)).thumbnailUrl), 0, 0),
                    holder.imageView, null, 0, 0, null, 0);

            holder.subtitleView.setText(group.date);
            holder.priceView.setText(((OrderItem) group.items.get(0)).subtitle);
            holder.countView.setText(group.status.getText());

            // Each "#" in the badge string is replaced by the item count. For example, with 3
            // items, a template containing "#" shows "3" in its place.
            holder.badgeView.setText(activity.getString(R.string.order_item_badge).
                    replace("#", String.valueOf(group.items.size())));
            // Visibility is set in both branches because recycled rows keep whatever visibility
            // the previous group left.
            if ((group.actions == null) || (group.actions.size() <= 0)) {
                holder.firstButton.setVisibility(View.GONE);
            } else {
                holder.firstButton.setVisibility(View.VISIBLE);
                holder.firstButton.setText(group.actions.get(0).displayName);
                // New listeners are created on each bind, so a recycled row acts on its current
                // group, not the one it first showed.
                holder.firstButton.setOnClickListener(new OrderFirstItemClickListener(this, group));
            }

            // The second button needs at least two actions, so a group with exactly one action
            // shows only the first button.
            if ((group.actions == null) || (group.actions.size() < 2)) {
                holder.secondButton.setVisibility(View.GONE);
            } else {
                holder.secondButton.setVisibility(View.VISIBLE);
                holder.secondButton.setText((group.actions.get(1)).displayName);
                holder.secondButton.setOnClickListener(new OrderSecondItemClickListener(this, group));
            }

            convertView.setOnClickListener(new OrderGroupClickListener(this, group));

        }
        return convertView;
    }
}
