/*
 * Inflates the option_header layout into itself and hands the activity its list view with
 * one-pixel dividers. It then lets OptionListActivity.setupList fill the list, which must already
 * exist when setupList runs.
 */
package unnamed;

import cn.zhui.client3692580.R;
import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3692580.OptionListActivity;

public final class OptionHeaderView extends RelativeLayout {
	public OptionHeaderView(OptionListActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.option_header, this);
		activity.listView = ((ListView) findViewById(R.id.option_list));
		activity.listView.setDividerHeight(1);
		OptionListActivity.setupList(activity);
	}
}
