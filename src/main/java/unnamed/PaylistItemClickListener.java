/*
 * On a tap on a payment row, starts PayAsyncTask with the activity's params for types 1 and 2;
 * other types do nothing. Type 1 checks the network first and opens no dialog. Type 2 shows a
 * loading dialog and stores it on the activity before the task starts.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client3692580.PaylistActivity;
import cn.zhui.client3692580.R;

final class PaylistItemClickListener implements android.view.View.OnClickListener {
    private PaylistAdapter adapter;
    private int position;

    PaylistItemClickListener(PaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The type is read from the adapter's shared list at click time.
        switch (((PaylistItem) adapter.items.get(position)).type) {
            case 1:
                if (new NetworkChecker(adapter.activity).check()) {
                    new PayAsyncTask(adapter.activity, adapter.activity.params,
                            adapter.context,
                            ((PaylistItem) adapter.items.get(position)).type)
                            .execute();
                }
                break;
            case 2:
            	PaylistActivity
					.setProgressDialog(adapter.activity, ProgressDialog
							.show(adapter.activity, "", adapter.activity
									.getString(R.string.tips_loading)));
            	new PayAsyncTask(adapter.activity, 
            			adapter.activity.params,
                        adapter.context, 
                        ((PaylistItem) adapter.items.get(position)).type).execute();
                break;
        }
    }
}
