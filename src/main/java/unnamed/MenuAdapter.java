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
	 * Package access lets the menu click listeners reach the bar and the activity.
	 */
	final BaseMenuBar menuBar;

	private LayoutInflater inflater;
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
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MenuItemHolder holder;

		// A null item returns the recycled view unchanged, which may itself be null.
		ActionItem actionItem = (ActionItem) items.get(position);
		if (actionItem != null) {

			// A recycled view is reused only if its tag is a MenuItemHolder; any other row is
			// inflated again.
			if (convertView == null || convertView.getTag() == null
					|| !(convertView.getTag() instanceof MenuItemHolder)) {

				holder = new MenuItemHolder(this);

				convertView = inflater.inflate(2130903111, null);

				holder.icon = (ImageView) convertView
						.findViewById(R.id.imm_item_ImageView);
				holder.label = (TextView) convertView.findViewById(R.id.textView1);

				convertView.setTag(holder);
			} else {

				holder = (MenuItemHolder) convertView.getTag();
			}

			// Types 100, 101, 102 and 105 are fixed entries with their own icon, label and click
			// handler; every other type is a custom action.
			switch (actionItem.type) {

			case 100:
				holder.icon
						.setBackgroundResource(2130837617);
				holder.label.setText(menuBar.getResources().getString(
						2131165266));

				convertView.setOnClickListener(new MenuHomeClickListener(this));

				break;
			case 101:
				holder.icon
						.setBackgroundResource(2130837619);
				holder.label.setText(menuBar.getResources().getString(
						2131165242));

				convertView
						.setOnClickListener(new MenuAccountClickListener(this));
				break;
			case 102:
				holder.icon
						.setBackgroundResource(2130837622);
				holder.label.setText(menuBar.getResources().getString(
						2131165241));

				convertView.setOnClickListener(new MenuItemClickListener(this));

				break;
			case 105:
				holder.icon
						.setBackgroundResource(2130837625);
				holder.label.setText(menuBar.getResources().getString(
						2131165342));

				convertView
						.setOnClickListener(new MenuSwitchChannelClickListener(
								this));

				break;
			default:
				// Zero means no built-in icon matched.
				int resIconID = 0;

				// pick a built-in icon from the action and its display name
				try {

					int zID = actionItem.zid;
					int actionID = actionItem.actionId;
					String dispName = actionItem.displayName;

					// Rules are checked in order and the first match wins, so an action 500 item
					// is tested against the name rules before the plain 500 fallback. Reordering
					// them changes which icon is chosen.
					if (actionID == 401) {
						resIconID = 2130837612;
					} else if (zID == 5 && actionID == 1
							&& dispName.indexOf(activity
									.getString(2131165239)) != -1) {
						resIconID = 2130837601;
					} else if (actionID == 500
							&& dispName.indexOf(activity
									.getString(2131165324)) != -1) {
						resIconID = 2130837630;
					} else if (actionID == 500
							&& dispName.indexOf(activity
									.getString(2131165240)) != -1) {
						resIconID = 2130837615;
					} else if (actionID == 800) {
						resIconID = 2130837613;
					} else if (actionID == 500
							&& dispName.indexOf(activity
									.getString(2131165325)) != -1) {
						resIconID = 2130837624;
					} else if (actionID == 500
							&& dispName.indexOf(activity
									.getString(2131165227)) != -1) {
						resIconID = 2130837623;
					} else if (actionID == 500
							&& dispName.indexOf(activity
									.getString(2131165230)) != -1) {
						resIconID = 2130837616;
					} else if (dispName.indexOf(activity
							.getString(2131165231)) != -1
							|| dispName.indexOf(activity
									.getString(2131165232)) != -1) {
						resIconID = 2130837610;
					} else if (dispName.indexOf(activity
							.getString(2131165233)) != -1) {
						resIconID = 2130837620;
					} else if (dispName.indexOf(activity
							.getString(2131165234)) != -1) {
						resIconID = 2130837632;
					} else if (dispName.indexOf(activity
							.getString(2131165235)) != -1) {
						resIconID = 2130837631;
					} else if (actionID == 500) {
						resIconID = 2130837634;
					}
				} catch (Exception ex) {
				}

				// Any exception above, such as a null display name, leaves the id at zero. A
				// built-in icon wins; otherwise a non-empty URL is loaded, and an empty one clears
				// the icon a recycled row may still show.
				if (resIconID != 0) {
					holder.icon.setBackgroundResource(resIconID);
				} else if (!actionItem.iconUrl.equals("")) {
					// The URL is rewritten to its 64x64 variant and stored back on the item, then
					// loaded at 128 by 128.
					actionItem.iconUrl = actionItem.iconUrl.replace("32x32", "64x64");
					BaseMenuBar.getImageLoader(menuBar).loadSizedImage(activity,
							actionItem.iconUrl, holder.icon, null, 128, 128, null, 0);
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
