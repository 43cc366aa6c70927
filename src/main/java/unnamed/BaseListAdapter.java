package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client3692580.BaseActivity;

import java.util.ArrayList;

/**
 * A list adapter over a list that a screen keeps and changes in place. Subclasses keep the
 * activity and the list themselves, and build the rows in createItemView.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	public BaseListAdapter(BaseActivity activity, ScrollStateTracker scrollTracker, ArrayList items) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createItemView(position, convertView, parent);
	}

	/** Builds or refills the row at the position. */
	protected abstract View createItemView(int position, View convertView, ViewGroup parent);
}
