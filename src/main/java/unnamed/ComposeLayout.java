/*
 * Row view for composing text. It inflates the compose_item layout into itself and exposes its
 * icon, send button, input field and character counter as public fields, which
 * CharCountTextWatcher reads to update the counter.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.ActionView;

public final class ComposeLayout extends LinearLayout {
	public ImageView icon;
	public Button button;
	public EditText input;
	public TextView counter;

	public ComposeLayout(ActionView actionView, Context context) {
		super(context);

		inflate(context, R.layout.compose_item, this);
		icon = (ImageView) findViewById(R.id.compose_icon);
		button = (Button) findViewById(R.id.butSend);
		input = (EditText) findViewById(R.id.etInput);
		counter = (TextView) findViewById(R.id.tvCharCounter);

	}
}
