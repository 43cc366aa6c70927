package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client3692580.R;

/** The "loading" dialog shown while a screen's data comes from the server. */
public final class LoadingDialog extends ProgressDialog {
	private LoadingDialog(Context context) {
		super(context);
	}

	public static LoadingDialog create(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setMessage(context.getString(R.string.tips_loading));
		dialog.setCancelable(true);
		return dialog;
	}
}
