/*
 * Builds its row in code: a minus button, a number field that starts at 1, and a plus button. The
 * two button listeners and the text watcher are separate classes. They reach the field, the
 * maximum and the change listener through the static getters.
 */
package cn.zhui.client3692580.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.MyRangeDecrementListener;
import unnamed.MyRangeIncrementListener;
import unnamed.MyRangeTextWatcher;

/** A quantity picker: "−", the number (1 to the maximum, at most five digits), "+". */
public class MyRange extends LinearLayout {
	/** Told the new value. */
	public interface OnValueChangeListener {
		void onValueChanged(int value);
	}

	private EditText numberInput;
	/**
	 * The 99999 limit matches five digits; the listeners read it through getMax, and nothing here
	 * changes it.
	 */
	private int max = 99999;
	/** Told each new value; nothing sets it yet. */
	private OnValueChangeListener changeListener;

	public MyRange(Context context) {
		super(context);
		init(context);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		Button minus = new Button(context);
		minus.setText("-");
		minus.setOnClickListener(new MyRangeDecrementListener(this));
		numberInput = new EditText(context);
		// The number input type keeps the soft keyboard to digits.
		numberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Starts at 1, the lowest allowed value; the watcher is added after this, so setting the
		// starting value does not trigger it.
		numberInput.setText("1");
		numberInput.addTextChangedListener(new MyRangeTextWatcher(this));
		Button plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(new MyRangeIncrementListener(this));
		addView(minus);
		addView(numberInput);
		addView(plus);
	}

	public static EditText getNumberInput(MyRange range) {
		return range.numberInput;
	}

	public static int getMax(MyRange range) {
		return range.max;
	}

	public static OnValueChangeListener getChangeListener(MyRange range) {
		return range.changeListener;
	}
}
