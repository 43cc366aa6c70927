package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3692580.WeShopPayActivity;

public final class PayCheckDialogListener implements DialogInterface.OnClickListener
{
	final WeShopPayActivity activity;
	final int resultCode;

	public PayCheckDialogListener(WeShopPayActivity activity, int resultCode) {
		this.activity = activity;
		this.resultCode = resultCode;
	}

	@Override
	public final void onClick(DialogInterface dialog, int button)
	{
		// The pay check runs off the UI thread. resultCode is kept for the success intent.
		new Thread(new PayCheckTask(this, dialog)).start();
	}
}
