package unnamed;

import android.view.View;

import java.util.ArrayList;

/** A built field of a form: the field, its input view and the options the view shows. */
public class FormFieldView {
	public FormField field;
	public View view;
	public ArrayList options;

	public FormFieldView(FormField field, View view) {
		this.field = field;
		this.view = view;
		this.options = new ArrayList(field.options);
	}
}
