/*
 * Text watcher for the compose box. It shows the typed length plus a suffix in the counter and
 * caps the input at 140 characters, turning the counter red when it cuts text.
 */
package unnamed;

import cn.zhui.client3692580.R;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3692580.view.ActionView;

public final class CharCountTextWatcher implements TextWatcher {

	private ActionView actionView;
	private ComposeLayout holder;

	public CharCountTextWatcher(ActionView actionView, ComposeLayout holder) {
		this.actionView = actionView;
		this.holder = holder;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

		holder.counter.setText(holder.input.getText().length()
				+ actionView.getResources().getString(R.string.char_counter_suffix));

		if (holder.input.getText().length() > 140) {
			// setText re-enters onTextChanged, which writes 140 to the counter and resets its
			// colour. The red set afterwards is what remains, and setSelection moves the cursor to
			// the end.
			holder.input.setText(holder.input.getText().subSequence(0, 140));
			holder.input.setSelection(140);
			holder.counter.setTextColor(Color.RED);
		} else {
			holder.counter.setTextColor(actionView.getResources().getColor(
					R.color.counter_text));
		}

	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {

		if (holder.input.getText().length() > 140) {
			holder.input.getText().subSequence(0, 140);
		}

	}

}
