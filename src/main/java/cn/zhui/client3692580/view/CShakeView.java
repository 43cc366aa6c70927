package cn.zhui.client3692580.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3692580.BaseActivity;
import unnamed.ActionItem;
import unnamed.ShakeController;

/** The "shake" action's screen (body follows). */
public class CShakeView extends LinearLayout {
	/** Starts listening for a shake. */
	public interface ShakeListener {
		void start();
	}

	private ShakeListener shakeListener;
	private ShakeController controller;

	public CShakeView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem item) {
		controller = new ShakeController(this);
	}

	public static ShakeListener getShakeListener(CShakeView view) {
		return view.shakeListener;
	}
}
