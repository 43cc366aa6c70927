package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/** Rows of plain text, one map per row, such as the single message row of a list that failed. */
public final class SimpleTextAdapter extends SimpleAdapter {
	public SimpleTextAdapter(Context context, ArrayList<HashMap<String, String>> data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);
	}
}
