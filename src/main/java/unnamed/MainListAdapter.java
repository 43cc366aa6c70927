/*
 * Adapter that renders the main activity's action items as list rows. getView reuses a row whose
 * tag is an ItemHolder and picks an icon URL sized for the screen density. It loads that icon
 * through the activity's image loader and attaches a click listener. Unless layoutStyle is 26, the
 * last position becomes a fixed "more" row that opens the option list. With layoutStyle 26 every
 * row is an item and may show an unread-count badge.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3692580.MyApplication;
import cn.zhui.client3692580.R;
import cn.zhui.client3692580.main;

import java.util.ArrayList;

public final class MainListAdapter extends BaseAdapter {
	final main activity;
	Context context;
	private LayoutInflater inflater;
	private ArrayList items;

	public MainListAdapter(main activity,Context context, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	/**
	 * The position doubles as the id, so ids follow the list order rather than the items.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		
		ItemHolder holder = null;
		ActionItem item = (ActionItem) items.get(position);

		// A recycled view is reused only if its tag is an ItemHolder; any other view is replaced
		// by a fresh inflation.
		if ((convertView != null) && (convertView.getTag() != null)
				&& ((convertView.getTag() instanceof ItemHolder)))
			holder = (ItemHolder) convertView.getTag();
		else {
			// The holder caches the child views, so a reused row skips the findViewById lookups.
			holder = new ItemHolder(this);

			convertView = this.inflater.inflate(
					R.layout.list_item, null);
			View titleContainer=convertView.findViewById(R.id.titleContainer);
			holder.image = ((ImageView) convertView
					.findViewById(R.id.category_image));
			holder.name = ((TextView) convertView
					.findViewById(R.id.category_name));
			holder.notice = ((TextView) convertView.findViewById(R.id.msgnotice));
			convertView
					.setTag(holder);
		}

		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		String iconUrl=null;
		// The size token "32x32" in the URL is swapped by density: 0.75 gives 48x48, 1.5 gives
		// 96x96 and 2.0 gives 128x128. Density 1.0 or any other value gives 64x64. A URL without
		// the token is used unchanged.
		if (metrics.density == 0.75)
			iconUrl=item.iconUrl.replace("32x32", "48x48");
		else if (metrics.density != 1.0) {
			if (metrics.density == 1.5)
				iconUrl=item.iconUrl.replace("32x32", "96x96");
			else if (metrics.density == 2.0)
				iconUrl=item.iconUrl.replace("32x32", "128x128");
			else
				iconUrl=item.iconUrl.replace("32x32", "64x64");
		} else
			iconUrl=item.iconUrl.replace("32x32", "64x64");

		holder.name.setText(item.displayName);
		if (MyApplication.layoutStyle != 26) {
			// In this style the final row is always the "more" entry, so the item at that position
			// is never shown or clickable as itself; its name is set and then overwritten.
			if (position != this.items.size() - 1) {
				
				activity.imageLoader.loadSizedImage(
						this.context,
						Logger.resolveImageUrl(this.context,iconUrl,0,0),
						holder.image,
						null,
						0,0,null,ImageLoader.SOURCE_NETWORK);
				convertView.setOnClickListener(new ListItemClickListener(this,
						item));
			} else {
				holder.image.setImageResource(R.drawable.activity_list_icon);
				holder.name.setText(activity.getResources().getString(
						R.string.more_content));
				convertView
						.setOnClickListener(new OptionListClickListener(
								this));
			}
		} else {
			activity.imageLoader.loadSizedImage(
					this.context,
					Logger.resolveImageUrl(this.context,iconUrl,0,0),
					holder.image,
					null,
					0,0,null,ImageLoader.SOURCE_NETWORK);
			// The badge shows only for a logged-in user, an item of type 250 and a positive unread
			// count. Otherwise it is hidden, which also clears a badge left on a reused row.
			if ((MyApplication.isLoggedIn &&(item.type == 250)&& (MyApplication.unreadCount > 0))) {
				holder.notice.setVisibility(View.VISIBLE);
				holder.notice.setText("" + MyApplication.unreadCount);
			} else
				holder.notice.setVisibility(View.GONE);
			convertView
					.setOnClickListener(new ActionItemClickListener(this, item));
		}
		return convertView;
	}
}
