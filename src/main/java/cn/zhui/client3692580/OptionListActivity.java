package cn.zhui.client3692580;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.OptionHeaderView;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;

/**
 * The "More" screen: the account screens, the local settings, the update check and logout. With
 * the extra HideAccount the account entry is left out and the icons after it shift up.
 */
public class OptionListActivity extends Activity {
	public ListView listView;
	/** The account entry (icon_menu1) is hidden, so later rows take the next icon. */
	public boolean shiftMenuIcons;
	/** Given back with the logout result, for the screen that opened this one. */
	public boolean isFromUserInfo;
	public Handler handler;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		shiftMenuIcons = getIntent().getBooleanExtra("HideAccount", false);
		isFromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		progressDialog = LoadingDialog.create(this);
		setContentView(new OptionHeaderView(this, this));
	}

	/** Fills the list with the options, each under its action code (1 to 7). */
	public static void setupList(OptionListActivity activity) {
		int[] labels = { R.string.userinfo, R.string.manageaccount, R.string.userlogin, R.string.option_settings,
				R.string.option_update, R.string.login_prompt_register, R.string.logout };
		ArrayList<OptionItem> items = new ArrayList<OptionItem>();
		for (int i = 0; i < labels.length; i++) {
			// Action 2 is the account entry.
			if (i != 1 || !activity.shiftMenuIcons)
				items.add(new OptionItem(activity, activity.getString(labels[i]), i + 1));
		}
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}

	public static ProgressDialog getProgressDialog(OptionListActivity activity) {
		return activity.progressDialog;
	}
}
