/*
 * Adapter over PaylistActivity's payItems. Each item is shown as a pay_item row whose icon is the
 * drawable named paylogo_ followed by the item's type. Tapping a row runs PaylistItemClickListener
 * for that position. It keeps the activity's own list object, so getCount and getItem see later
 * changes to it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3692580.PaylistActivity;
import cn.zhui.client3692580.R;

import java.util.ArrayList;

/**
 * 支付列表适配器
 */
public final class PaylistAdapter extends BaseAdapter {
    ArrayList items;
    Context context;
    final PaylistActivity activity;
    private LayoutInflater inflater;

    public PaylistAdapter(PaylistActivity activity, Context context) {
        this.activity = activity;
        items = activity.payItems;
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // Every call inflates a new row and ignores convertView.
        convertView = inflater.inflate(R.layout.pay_item, null);
        ImageView icon = (ImageView) convertView.findViewById(R.id.pay_icon);
        TextView title = (TextView) convertView.findViewById(R.id.pay_name);
        // For example, type 2 maps to paylogo_2. A type with no such drawable makes getIdentifier
        // return 0.
        icon.setImageResource(activity.getResources().getIdentifier(
                "paylogo_" + ((PaylistItem) items.get(position)).type, "drawable",
                activity.getPackageName()));
        title.setText(((PaylistItem) items.get(position)).name);
        convertView.setOnClickListener(new PaylistItemClickListener(this, position));
        return convertView;
    }
}
