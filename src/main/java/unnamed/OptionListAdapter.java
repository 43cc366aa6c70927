/*
 * Builds the rows of the option menu. Each row shows an OptionItem's label and an icon looked up
 * by name from the row position, and gets a click listener chosen by the item's action number.
 * Every bound row also gets an OptionTouchListener holding its position, and the activity's list
 * view background is set again on each bind.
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

import cn.zhui.client3692580.OptionListActivity;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {
	ArrayList items = new ArrayList();
	private LayoutInflater inflater;
	final OptionListActivity activity;

	public OptionListAdapter(OptionListActivity listActivity, Context context, ArrayList items) {
		super();
		activity = listActivity;
		this.items = items;
		// The string is the value of Context.LAYOUT_INFLATER_SERVICE.
		inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int index) {
		return items.get(index);
	}

	/**
	 * The item id is the action number, not the position, so two items with the same action share
	 * an id.
	 */
	public final long getItemId(int index) {
		OptionItem item = (OptionItem) items.get(index);
		return item.action;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		OptionItem item = (OptionItem) this.items.get(position);
		OptionViewHolder holder;
		// A null item returns convertView as passed in, unbound.
		if (item != null) {
			// Any tagged view is taken as an OptionViewHolder. This holds because this adapter
			// only inflates option_item rows.
			if (convertView != null && convertView.getTag() != null) {
				holder = (OptionViewHolder) convertView.getTag();
			} else {
				holder = new OptionViewHolder(this);
				convertView = this.inflater.inflate(R.layout.option_item, null);
				holder.label = ((TextView) convertView.findViewById(R.id.option_label));
				holder.icon = ((ImageView) convertView.findViewById(R.id.option_icon));

				convertView.setTag(holder);
			}
			holder.label.setText(item.label);
			// when shifted, every icon after the first one is taken from the next index
			if(this.activity.shiftMenuIcons){
				switch(position){
				case 0:
					holder.icon.setImageResource(Md5Util.getDrawableId(this.activity, "icon_menu" + position));
					break;
				case 1:
					holder.icon.setImageResource(Md5Util.getDrawableId(this.activity, "icon_menu" + (position+1)));
					break;
				case 2:
					holder.icon.setImageResource(Md5Util.getDrawableId(this.activity, "icon_menu" + (position+1)));
					break;
				case 3:
					holder.icon.setImageResource(Md5Util.getDrawableId(this.activity, "icon_menu" + (position+1)));
					break;
				case 4:
					holder.icon.setImageResource(Md5Util.getDrawableId(this.activity, "icon_menu" + (position+1)));
					break;
				case 5:
					holder.icon.setImageResource(Md5Util.getDrawableId(this.activity, "icon_menu" + (position+1)));
					break;
				}
			}else{
						holder.icon.setImageResource(Md5Util.getDrawableId(this.activity, "icon_menu" + position));
			}
			// Actions 1 to 7 each map to one listener class. Any other action sets none.
			switch (item.action) {
			case 1:
				convertView.setOnClickListener(new UserInfoOptionClickListener(this));
				break;
			case 2:
				convertView.setOnClickListener(new ManageAccountOptionClickListener(this));
				break;
			case 6:
				convertView.setOnClickListener(new RegisterOptionClickListener(this));
				break;
			case 7:
				convertView.setOnClickListener(new LogoutOptionClickListener(this));
				break;
			case 3:
				convertView.setOnClickListener(new LoginOptionClickListener(this));
				break;
			case 4:
				convertView.setOnClickListener(new OpenSettingsListener(this));
				break;
			case 5:
				convertView.setOnClickListener(new UpdateOptionClickListener(this));
				break;
			default:
				break;
			}
			convertView.setOnTouchListener(new OptionTouchListener(this, position));
			this.activity.listView.setBackgroundResource(R.drawable.option_list_background);
		}
		return convertView;
	}
}
