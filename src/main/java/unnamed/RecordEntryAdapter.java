/*
 * Shows a list of RecordEntry objects as text-only rows. getView reuses the recycled row when the
 * list offers one, otherwise it inflates the given layout, then fills title and text from the
 * entry at that position. The adapter reads the shared items list on every call, so count and rows
 * follow whatever that list holds.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3692580.R;

import java.util.ArrayList;

/** Rows of record entries: title and text, no picture. */
public final class RecordEntryAdapter extends BaseAdapter {
	public ArrayList items;
	private int itemLayout;
	private LayoutInflater inflater;

	/** owner is the list that shows the entries. */
	public RecordEntryAdapter(View owner, Context context, int itemLayout, ArrayList items) {
		this.itemLayout = itemLayout;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids are not stable when items move.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : inflater.inflate(itemLayout, null);
		// items is a raw list; any element that is not a RecordEntry makes this cast throw
		// ClassCastException.
		RecordEntry entry = (RecordEntry) items.get(position);
		// The picture is hidden on every bind, new or recycled, because these rows never fill the
		// layout's image view.
		row.findViewById(R.id.clist_image).setVisibility(View.GONE);
		TextView title = (TextView) row.findViewById(R.id.clist_title);
		TextView text = (TextView) row.findViewById(R.id.clist_text);
		title.setText(entry.title);
		text.setText(entry.text);
		return row;
	}
}
