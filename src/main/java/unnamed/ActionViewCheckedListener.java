/*
 * For each checkbox field, keeps a comma-separated list of checked option values in the
 * ActionView's shared list of label/value pairs, labelled by the field name. Checking an option
 * appends its value and a trailing comma, and unchecking removes it, so every stored value ends
 * with a comma.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client3692580.view.ActionView;

public final class ActionViewCheckedListener implements
		CompoundButton.OnCheckedChangeListener {

	private FormField field;
	private ActionView actionView;

	public ActionViewCheckedListener(ActionView actionView,
			FormField field) {
		this.actionView = actionView;
		this.field = field;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton,
			boolean isChecked) {
		// The option is read from the button's tag, so each checkbox must carry its FormOption as
		// its tag.
		FormOption option = (FormOption) compoundButton.getTag();
		if (isChecked) {
			// A new pair is created when the field has none yet.
			if (findPair() == null) {
				ActionView.getCheckedValues(actionView).add(
						new LabelValuePair(actionView, field.name, option.value
								+ ","));
			} else {
				for (int i = 0; i < ActionView.getCheckedValues(actionView).size(); i++) {
					if (((LabelValuePair) ActionView.getCheckedValues(actionView).get(i)).label.equals(field.name)) {
						// The added leading comma makes the search match whole values only: with
						// "12," stored, checking option "2" searches ",12," for ",2,", finds
						// nothing and appends, giving "12,2,".
						if (("," + ((LabelValuePair) ActionView.getCheckedValues(actionView).get(i)).value)
								.indexOf("," + option.value + ",") < 0) {
							LabelValuePair pair = (LabelValuePair) ActionView.getCheckedValues(actionView).get(i);
							pair.value = pair.value
									+ option.value + ",";
						}
					}
				}
			}
		} else {
			for (int i = 0; i < ActionView.getCheckedValues(actionView).size(); i++) {
				if (((LabelValuePair) ActionView.getCheckedValues(actionView).get(i)).label.equals(field.name)
						&& ("," + ((LabelValuePair) ActionView.getCheckedValues(actionView).get(i)).value)
								.indexOf("," + option.value + ",") >= 0) {
					LabelValuePair pair = (LabelValuePair) ActionView.getCheckedValues(actionView).get(i);
					// The leading comma is added for the match and dropped afterwards: removing
					// option "2" from "1,2,3," gives ",1,3," and then "1,3,".
					pair.value = ("," + pair.value).replace("," + option.value + ",",
							",").substring(1);
				}
			}
		}
	}

	/** The pair that holds this field's values, or null. */
	private LabelValuePair findPair() {
		for (int i = 0; i < ActionView.getCheckedValues(actionView).size(); i++) {
			if (((LabelValuePair) ActionView.getCheckedValues(actionView).get(i)).label.equals(field.name))
				return (LabelValuePair) ActionView.getCheckedValues(actionView).get(i);
		}
		return null;
	}
}
