package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client3692580.view.ActionView;

/**
 * Keeps the checked options of a checkbox field as one comma-terminated string per field name.
 */
public final class ActionViewCheckedListener implements
		CompoundButton.OnCheckedChangeListener {

	private FormField item;
	private ActionView actionView;

	public ActionViewCheckedListener(ActionView paramActionView,
			FormField paramActionFormShow) {
		this.actionView = paramActionView;
		this.item = paramActionFormShow;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton,
			boolean flag) {
		FormOption actionFormShow = (FormOption) compoundButton.getTag();
		if (flag) {
			// A new pair is created when the field has none yet.
			if (findPair() == null) {
				ActionView.getCheckedValues(actionView).add(
						new LabelValuePair(actionView, item.name, actionFormShow.value
								+ ","));
			} else {
				for (int i = 0; i < ActionView.getCheckedValues(actionView).size(); i++) {
					if (((LabelValuePair) ActionView.getCheckedValues(actionView).get(i)).label.equals(item.name)) {
						// Values are not added twice. Checking "a" then "b" gives "a,b,".
						if (("," + ((LabelValuePair) ActionView.getCheckedValues(actionView).get(i)).value)
								.indexOf("," + actionFormShow.value + ",") < 0) {
							LabelValuePair keyValuePair = (LabelValuePair) ActionView.getCheckedValues(actionView).get(i);
							keyValuePair.value = keyValuePair.value
									+ actionFormShow.value + ",";
						}
					}
				}
			}
		} else {
			for (int i = 0; i < ActionView.getCheckedValues(actionView).size(); i++) {
				if (((LabelValuePair) ActionView.getCheckedValues(actionView).get(i)).label.equals(item.name)
						&& ("," + ((LabelValuePair) ActionView.getCheckedValues(actionView).get(i)).value)
								.indexOf("," + actionFormShow.value + ",") >= 0) {
					LabelValuePair keyValuePair = (LabelValuePair) ActionView.getCheckedValues(actionView).get(i);
					// Removes the value with its comma, so unchecking "a" turns "a,b," into "b,".
					keyValuePair.value = ("," + keyValuePair.value).replace("," + actionFormShow.value + ",",
							",").substring(1);
				}
			}
		}
	}

	/** The pair that holds this field's values, or null. */
	private LabelValuePair findPair() {
		for (int i = 0; i < ActionView.getCheckedValues(actionView).size(); i++) {
			if (((LabelValuePair) ActionView.getCheckedValues(actionView).get(i)).label.equals(item.name))
				return (LabelValuePair) ActionView.getCheckedValues(actionView).get(i);
		}
		return null;
	}
}
