/*
 * Inflates the account management screen and fills its list with four fixed labels. It hooks the
 * list to the item click listener and sets the title bar.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3692580.ManageAccountActivity;
import cn.zhui.client3692580.R;

public final class ManageAccountLayout extends RelativeLayout {
    final ManageAccountActivity activity;
    public ManageAccountLayout(ManageAccountActivity activity, Context context) {
        super(context);
        this.activity = activity;

        inflate(context, R.layout.manageaccount, this);
        
        // The list view is stored on the activity, which later code reads as accountList.
        activity.accountList = (ListView) findViewById(R.id.manageaccountList);
        // The divider between rows is one pixel high.
        activity.accountList.setDividerHeight(1);
        // The label order here defines the positions 0 to 3 that ManageAccountItemClickListener
        // switches on.
        activity.accountList.setAdapter(new ArrayAdapter(activity,
                android.R.layout.simple_list_item_1, new String[] {
                        activity.getString(R.string.changeusername),
                        activity.getString(R.string.changepassword),
                        activity.getString(R.string.logout),
                        activity.getString(R.string.userinfo) }));
        activity.accountList.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
        // The title bar uses the manage account string with a null second argument.
        activity.initTitleBar(getResources().getString(R.string.manageaccount),null);
    }
}
