package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3692580.OptionListActivity;

public final class OptionHeaderView extends RelativeLayout {
	public OptionHeaderView(OptionListActivity activity, Context context) {
		super(context);
		inflate(context, 2130903147, this);
		// The list must be assigned to the activity from the inflated layout before setupList is
		// called.
		activity.listView = ((ListView) findViewById(2131362149));
		activity.listView.setDividerHeight(1);
		OptionListActivity.setupList(activity);
	}
}
