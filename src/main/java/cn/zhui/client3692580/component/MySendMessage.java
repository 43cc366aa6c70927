/*
 * Builds a horizontal row in code: a text field that takes all spare width and a button labelled
 * with the platform's OK string. A press goes to MySendMessageClickListener, which reaches the
 * text field, the input method manager and the send listener through the static getters.
 */
package cn.zhui.client3692580.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.MySendMessageClickListener;

/** A message box: the text and a send button, which hides the keyboard after sending. */
public class MySendMessage extends LinearLayout {
	/** Told when the send button is pressed. */
	public interface OnSendListener {
		void onSend();
	}

	private EditText inputView;
	private InputMethodManager inputMethodManager;
	/** Told on send; nothing sets it yet. */
	private OnSendListener sendListener;

	public MySendMessage(Context context) {
		super(context);
		init(context);
	}

	public MySendMessage(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		// Kept so the click listener can hide the soft keyboard after a send.
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputView = new EditText(context);
		// A width of 0 with weight 1 lets the field fill whatever width the button leaves.
		addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(context);
		send.setText(android.R.string.ok);
		send.setOnClickListener(new MySendMessageClickListener(this));
		addView(send);
	}

	public static OnSendListener getSendListener(MySendMessage message) {
		return message.sendListener;
	}

	public static InputMethodManager getInputMethodManager(MySendMessage message) {
		return message.inputMethodManager;
	}

	public static EditText getInputView(MySendMessage message) {
		return message.inputView;
	}
}
