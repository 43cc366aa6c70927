package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3692580.WeShopPayActivity;

public final class WeShopPayCancelListener implements View.OnClickListener
{
	final WeShopPayActivity activity;

	public WeShopPayCancelListener(WeShopPayActivity a) {
		activity = a;
	}

	public final void onClick(View paramView) {

		// Confirming hands off to PayFailureListener. The negative button only closes the dialog.
		new AlertDialog.Builder(activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165385).setPositiveButton(2131165221, new PayFailureListener(this)).setNegativeButton(2131165222, null).show();
	}
}
