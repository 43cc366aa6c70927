/*
 * Grid adapter for the image viewer's menu that turns each ActionItem into a cell with an icon and
 * a label. Cells are recycled through a GridItemViewHolder kept as the view tag, and the item's
 * type then picks the icon, the text and the click listener.
 */
package unnamed;

import cn.zhui.client3692580.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3692580.ImageViewerActivity;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {
    final ImageViewerActivity activity;
    Context context;
    /**
     * Holds ActionItem elements; getView casts each one, so an element of another type fails
     * there.
     */
    private ArrayList items;
    private LayoutInflater inflater;

    public ImageGridAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        // Fetched once here so that getView does not look it up for every cell.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        // The position doubles as the id, so an id names the same item only while the list is
        // unchanged.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View v;
        ImageView imageView;
        TextView textView;
        GridItemViewHolder holder;
        // A recycled view is reused only if its tag is a GridItemViewHolder. Otherwise a new cell
        // is inflated and its holder caches the icon and text views.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof GridItemViewHolder)) {
            holder = new GridItemViewHolder(this);
            convertView = this.inflater.inflate(R.layout.image_grid_item, null);
            v = convertView;
            holder.icon = (ImageView) convertView.findViewById(R.id.imm_item_ImageView);
            holder.text = (TextView) convertView.findViewById(R.id.textView1);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (GridItemViewHolder) convertView.getTag();
        }
        // Type 100 becomes the home cell and 105 the switch-channel cell. Any other type keeps
        // whatever icon, text and listener the reused view already had, or stays blank on a new
        // view.
        switch (((ActionItem) this.items.get(position)).type) {
            case 100:
                imageView = holder.icon;
                textView = holder.text;
                imageView.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_icon_home));
                textView.setText(this.activity.getResources().getString(R.string.menu_home));
                // A new listener is set on each bind and replaces the one left from the view's
                // previous position.
                v.setOnClickListener(new MainLaunchListener(this));
                break;
            case 105:
                imageView = holder.icon;
                textView = holder.text;
                imageView.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_icon_switch));
                textView.setText(this.activity.getResources().getString(R.string.menu_switch_channel));
                v.setOnClickListener(new ViewerOpenTaskListener(this));
                break;
        }
        return v;
    }
}
