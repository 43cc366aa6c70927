/*
 * Builds the menu grid from a list of action items. Each row reuses a recycled view only when its
 * tag holds a MenuItemHolder, then sets the icon, label and click listener by the item's type.
 * Four fixed types map to built-in entries, and any other type picks an icon from its action id
 * and display name or loads it from its URL. The listeners receive this adapter and reach the menu
 * bar and activity through its fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.BaseMenuBar;

import java.util.ArrayList;

/**
 * 
 * Adapter for the menu items.
 *
 */
public final class MenuAdapter extends BaseAdapter {

	/**
	 * The click listeners read this field to toggle the menu and to reach its callback.
	 */
	final BaseMenuBar menuBar;

	private LayoutInflater inflater;
	/**
	 * Used here for keyword strings and image loading, and by the home listener to start the main
	 * screen.
	 */
	Activity activity;
	private ArrayList items;
	String title;

	public MenuAdapter(BaseMenuBar menuBar, Activity context,
			ArrayList items, String title) {
		this.menuBar = menuBar;
		activity = context;
		this.items = items;
		this.title = title;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// The position doubles as the id.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MenuItemHolder holder;

		ActionItem actionItem = (ActionItem) items.get(position);
		if (actionItem != null) {

			// A view is inflated afresh when none is given or its tag is not a MenuItemHolder, so
			// a view holding anything else is never reused.
			if (convertView == null || convertView.getTag() == null
					|| !(convertView.getTag() instanceof MenuItemHolder)) {

				holder = new MenuItemHolder(this);

				convertView = inflater.inflate(R.layout.image_grid_item, null);

				holder.icon = (ImageView) convertView
						.findViewById(R.id.imm_item_ImageView);
				holder.label = (TextView) convertView.findViewById(R.id.textView1);

				convertView.setTag(holder);
			} else {

				holder = (MenuItemHolder) convertView.getTag();
			}

			// Types 100, 101, 102 and 105 are the fixed home, account, custom and switch-channel
			// entries, each with its own icon, label and listener.
			switch (actionItem.type) {

			case 100:
				holder.icon
						.setBackgroundResource(R.drawable.menu_icon_home);
				holder.label.setText(menuBar.getResources().getString(
						R.string.menu_home));

				// A new listener is set on every bind, so a recycled view acts for the item it now
				// shows.
				convertView.setOnClickListener(new MenuHomeClickListener(this));

				break;
			case 101:
				holder.icon
						.setBackgroundResource(R.drawable.menu_icon_account);
				holder.label.setText(menuBar.getResources().getString(
						R.string.menu_account));

				convertView
						.setOnClickListener(new MenuAccountClickListener(this));
				break;
			case 102:
				holder.icon
						.setBackgroundResource(R.drawable.menu_icon_custom);
				holder.label.setText(menuBar.getResources().getString(
						R.string.menu_custom));

				convertView.setOnClickListener(new MenuItemClickListener(this));

				break;
			case 105:
				holder.icon
						.setBackgroundResource(R.drawable.menu_icon_switch);
				holder.label.setText(menuBar.getResources().getString(
						R.string.menu_switch_channel));

				convertView
						.setOnClickListener(new MenuSwitchChannelClickListener(
								this));

				break;
			default:
				int resIconID = 0;

				// pick a built-in icon from the action and its display name
				try {

					int zID = actionItem.zid;
					int actionID = actionItem.actionId;
					String dispName = actionItem.displayName;

					// The first matching rule wins. Ids 401 and 800 pick their icon by id alone,
					// the news icon needs zid 5, action id 1 and the news keyword, and the other
					// id 500 icons also need a keyword in the name. Map, shop, coupon and message
					// keywords match whatever the ids are. For example, id 500 with the event
					// keyword gets the event icon, while id 500 with no keyword falls through to
					// the generic 500 icon.
					if (actionID == 401) {
						resIconID = R.drawable.menu_icon_401;
					} else if (zID == 5 && actionID == 1
							&& dispName.indexOf(activity
									.getString(R.string.menu_kw_news)) != -1) {
						resIconID = R.drawable.menu_icon_news;
					} else if (actionID == 500
							&& dispName.indexOf(activity
									.getString(R.string.menu_kw_event)) != -1) {
						resIconID = R.drawable.menu_icon_event;
					} else if (actionID == 500
							&& dispName.indexOf(activity
									.getString(R.string.menu_kw_product)) != -1) {
						resIconID = R.drawable.menu_icon_product;
					} else if (actionID == 800) {
						resIconID = R.drawable.menu_icon_800;
					} else if (actionID == 500
							&& dispName.indexOf(activity
									.getString(R.string.menu_kw_job)) != -1) {
						resIconID = R.drawable.menu_icon_job;
					} else if (actionID == 500
							&& dispName.indexOf(activity
									.getString(R.string.menu_kw_photo)) != -1) {
						resIconID = R.drawable.menu_icon_photo;
					} else if (actionID == 500
							&& dispName.indexOf(activity
									.getString(R.string.menu_kw_video)) != -1) {
						resIconID = R.drawable.menu_icon_video;
					} else if (dispName.indexOf(activity
							.getString(R.string.menu_kw_map)) != -1
							|| dispName.indexOf(activity
									.getString(R.string.menu_kw_location)) != -1) {
						resIconID = R.drawable.menu_icon_map;
					} else if (dispName.indexOf(activity
							.getString(R.string.menu_kw_shop)) != -1) {
						resIconID = R.drawable.menu_icon_shop;
					} else if (dispName.indexOf(activity
							.getString(R.string.menu_kw_coupon)) != -1) {
						resIconID = R.drawable.menu_icon_coupon;
					} else if (dispName.indexOf(activity
							.getString(R.string.menu_kw_message)) != -1) {
						resIconID = R.drawable.menu_icon_message;
					} else if (actionID == 500) {
						resIconID = R.drawable.menu_icon_500;
					}
				} catch (Exception ex) {
				}

				// Any exception above, such as a null display name, leaves the id at zero. A
				// built-in icon wins; otherwise a non-empty URL is loaded, and an empty one clears
				// the icon a recycled row may still show.
				if (resIconID != 0) {
					holder.icon.setBackgroundResource(resIconID);
				} else if (!actionItem.iconUrl.equals("")) {
					// The size replacement is written back to the item, so a later bind finds
					// nothing to replace. The image is requested from the network at 128 by 128.
					actionItem.iconUrl = actionItem.iconUrl.replace("32x32", "64x64");
					BaseMenuBar.getImageLoader(menuBar).loadSizedImage(activity,
							actionItem.iconUrl, holder.icon, null, 128, 128, null, ImageLoader.SOURCE_NETWORK);
				} else {
					holder.icon.setBackgroundResource(0);
					holder.icon.setImageDrawable(null);
				}

				// An empty display name clears the label a recycled row may still show.
				if (!actionItem.displayName.equals("")) {
					holder.label.setText(actionItem.displayName);
				} else {
					holder.label.setText("");
				}

				// Register the click listener on the menu item
				convertView
						.setOnClickListener(new MenuCustomItemClickListener(
								this, actionItem));

				break;

			}

		}

		return convertView;
	}

}
