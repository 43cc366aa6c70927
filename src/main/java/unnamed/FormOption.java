package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One choice of a drop-down or of a multi-choice field: the value sent and the text shown. */
public class FormOption implements Serializable {
	private static final long serialVersionUID = 1L;
	public String value;
	public String text;

	public FormOption(JSONObject json) {
		value = json.optString("Value");
		text = json.optString("Text");
	}
}
