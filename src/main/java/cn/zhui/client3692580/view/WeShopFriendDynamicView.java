/*
 * Shows an already-loaded feed result as a plain list, with nothing fetched here; each item map's
 * NickName, Content and Time fill the title, body and time text of one row.
 */
package cn.zhui.client3692580.view;

import android.content.Context;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import unnamed.FriendDynamicResult;

/** The friends' feed: what the user's friends have lately written, newest first. */
public class WeShopFriendDynamicView extends ListView {
	public WeShopFriendDynamicView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, FriendDynamicResult result) {
		setAdapter(new SimpleAdapter(activity, result.items, R.layout.weshop_text_item,
				new String[] { "NickName", "Content", "Time" }, new int[] { R.id.text_title, R.id.text_body, R.id.text_time }));
	}
}
