/*
 * List adapter that shows the activity's payItems as rows with an icon and a name. Each row is
 * wired to a PayItemClickListener bound to its position. It keeps the activity's own list object
 * rather than a copy, so getCount and getItem see later changes to that list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.WeShopPayActivity;

import java.util.ArrayList;

/**
 * 支付列表适配器
 */
public final class PayItemAdapter extends BaseAdapter {
    ArrayList items;
    Context context;
    final WeShopPayActivity activity;
    private LayoutInflater inflater;

    public PayItemAdapter(WeShopPayActivity activity, Context context) {
        this.activity = activity;
        items = activity.payItems;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so each redraw builds
        // new views and a new listener.
        convertView = inflater.inflate(R.layout.pay_item, null);
        ImageView icon = (ImageView) convertView.findViewById(R.id.pay_icon);
        TextView title = (TextView) convertView.findViewById(R.id.pay_name);
        // The icon is looked up by resource name at runtime. Types 3, 4 and 5 map to paylogo_1,
        // paylogo_2 and paylogo_5, and any other type n maps to paylogo_n, so type 7 gives
        // paylogo_7. getIdentifier returns 0 when no drawable has that name.
        if (((PayItem) items.get(position)).type == 3) {
            icon.setImageResource(activity.getResources().getIdentifier("paylogo_1", "drawable",
                    activity.getPackageName()));
        } else if (((PayItem) items.get(position)).type == 4) {
            icon.setImageResource(activity.getResources().getIdentifier("paylogo_2", "drawable",
                    activity.getPackageName()));
        } else if (((PayItem) items.get(position)).type == 5) {
            icon.setImageResource(activity.getResources().getIdentifier("paylogo_5", "drawable",
                    activity.getPackageName()));
        } else {
            icon.setImageResource(activity.getResources().getIdentifier(
                    "paylogo_" + ((PayItem) items.get(position)).type, "drawable",
                    activity.getPackageName()));
        }
        title.setText(((PayItem) items.get(position)).name);
        convertView.setOnClickListener(new PayItemClickListener(this, position));
        return convertView;
    }
}
