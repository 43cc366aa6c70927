package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client3692580.view.ActionView;

import java.util.ArrayList;

/**
 * Saves form input into a Bundle keyed by field name.
 */
public final class ActionViewBundleSaver implements StateSaver {
	private ActionView actionView;

	public ActionViewBundleSaver(ActionView paramActionView) {
		this.actionView = paramActionView;
	}

	@Override
	public final void saveState(Bundle arg1) {
		for (FormFieldView wrap : (ArrayList<FormFieldView>) ActionView.getFieldViews(actionView)) {
			// Text fields save their text and spinners save their selected position. Other views
			// are not saved, and a repeated name overwrites the earlier one.
			if ((wrap.view instanceof EditText)) {
				arg1.putString(wrap.field.name, ((EditText) wrap.view).getText()
						.toString());
			} else if ((wrap.view instanceof Spinner)) {
				arg1.putInt(wrap.field.name,
						((Spinner) wrap.view).getSelectedItemPosition());
			}
		}
	}
}
