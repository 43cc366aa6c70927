package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client3692580.BaseActivity;

import java.util.ArrayList;

/**
 * A list adapter over a list that a screen keeps and changes in place. Subclasses build the rows
 * in createItemView.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected final BaseActivity activity;
	/** Tells whether the list is moving. */
	protected final ItemSource itemSource;
	protected final ArrayList items;

	public BaseListAdapter(BaseActivity activity, ItemSource itemSource, ArrayList items) {
		this.activity = activity;
		this.itemSource = itemSource;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createItemView(position, convertView, parent);
	}

	/** Builds or refills the row at the position. */
	protected abstract View createItemView(int position, View convertView, ViewGroup parent);
}
