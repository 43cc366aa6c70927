/*
 * Starts a payment when a payment row is tapped, preparing according to the item's type before
 * running PayTask with the activity's order ids. Type 1 checks the network first and shows no
 * loading dialog. Types 2, 3 and 4 show a loading dialog stored on the activity, which PayTask
 * later dismisses. Type 5 loads user info first and pays only when it is present; otherwise it
 * asks the activity to request it. Any other type does nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.WeShopPayActivity;

final class PayItemClickListener implements android.view.View.OnClickListener {
    private PayItemAdapter adapter;
    private int position;

    PayItemClickListener(PayItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
    	// The type is read from the adapter's shared list at click time, using the position
    	// captured when the row was built.
    	switch (((PayItem) adapter.items.get(position)).type) {
            case 1:
                // No dialog is shown for type 1. PayTask opens its own progress only after the
                // order submitter accepts the order.
                if (new NetworkChecker(adapter.activity).check()) {
                    new PayTask(adapter.activity, 
                            WeShopPayActivity.getTids(adapter.activity), 
                            WeShopPayActivity.getTid(adapter.activity), 
                            adapter.context,
                            ((PayItem) adapter.items.get(position)).type).execute();
                }
                break;
            case 2:
            	// Stored on the activity so that PayTask's onPostExecute can close it through
            	// dismissLoadingDialog, whether the order succeeds or fails.
            	WeShopPayActivity.setLoadingDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity
                        .getString(R.string.tips_loading)));
            	new PayTask(adapter.activity,
                        WeShopPayActivity.getTids(adapter.activity),
                        WeShopPayActivity.getTid(adapter.activity),
                        adapter.context,
                        ((PayItem) adapter.items.get(position)).type)
                        .execute();
            	break;
            case 3:
            	// Same as type 2 apart from the message text, and type 4 repeats this case
            	// exactly.
            	WeShopPayActivity.setLoadingDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity
                        .getString(R.string.tips_get_contexting)));
            	new PayTask(adapter.activity,
                        WeShopPayActivity.getTids(adapter.activity),
                        WeShopPayActivity.getTid(adapter.activity),
                        adapter.context,
                        ((PayItem) adapter.items.get(position)).type)
                        .execute();
                break;
            case 4:
            	WeShopPayActivity.setLoadingDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity
                        .getString(R.string.tips_get_contexting)));
            	new PayTask(adapter.activity,
                        WeShopPayActivity.getTids(adapter.activity),
                        WeShopPayActivity.getTid(adapter.activity),
                        adapter.context,
                        ((PayItem) adapter.items.get(position)).type)
                        .execute();
                break;
            case 5:
            	// Type 5 needs user info. Without it no order is placed, and requestUserInfo is
            	// called instead.
            	WeShopPayActivity.setUserInfo(adapter.activity, WeShopPayActivity
                        .loadUserInfo(adapter.activity, adapter.activity,
                                adapter.activity
                                        .getString(R.string.tips_get_user_info)));
                if (WeShopPayActivity.hasUserInfo(adapter.activity)) {
                	WeShopPayActivity.setLoadingDialog(adapter.activity, ProgressDialog.show(
                            adapter.activity, "", adapter.activity
                                    .getString(R.string.tips_loading)));
                	new PayTask(adapter.activity,
                            WeShopPayActivity.getTids(adapter.activity),
                            WeShopPayActivity.getTid(adapter.activity),
                            adapter.context,
                            ((PayItem) adapter.items.get(position)).type)
                            .execute();
                } else {
                	adapter.activity.requestUserInfo();
                }
                break;
        }
    }
}
