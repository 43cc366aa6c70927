package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.CListFullView;

/**
 * Runs after a fetch that threw: hides the "loading more" footer and shows the error, with Retry, which
 * has the activity load its content again (the list's retry callback: from its first page).
 */
final class CListFullErrorRunnable implements Runnable, DialogInterface.OnClickListener {
	private CListFullFetchRunnable parent;
	private Exception exception;

	CListFullErrorRunnable(CListFullFetchRunnable parent, Exception exception) {
		this.parent = parent;
		this.exception = exception;
	}

	@Override
	public final void run() {
		CListFullView.getFooterView(parent.view).setVisibility(View.GONE);
		new AlertDialog.Builder(CListFullView.getActivity(parent.view)).setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.dialog_title_jsalert).setMessage(exception.getMessage())
				.setPositiveButton(R.string.common_retry, this).setNegativeButton(R.string.common_cancel, null).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListFullView.getActivity(parent.view).reload();
	}
}
