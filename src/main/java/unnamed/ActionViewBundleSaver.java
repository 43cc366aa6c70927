package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client3692580.view.ActionView;

import java.util.ArrayList;

/**
 * Writes the current input of each of an ActionView's fields into a Bundle keyed by the field
 * name: the text of an EditText, or the selected position of a Spinner.
 */
public final class ActionViewBundleSaver implements StateSaver {
	private ActionView actionView;

	public ActionViewBundleSaver(ActionView actionView) {
		this.actionView = actionView;
	}

	@Override
	public final void saveState(Bundle bundle) {
		for (FormFieldView fieldView : (ArrayList<FormFieldView>) ActionView.getFieldViews(actionView)) {
			// Views of any other type are not saved.
			if ((fieldView.view instanceof EditText)) {
				bundle.putString(fieldView.field.name, ((EditText) fieldView.view).getText()
						.toString());
			} else if ((fieldView.view instanceof Spinner)) {
				bundle.putInt(fieldView.field.name,
						((Spinner) fieldView.view).getSelectedItemPosition());
			}
		}
	}
}
