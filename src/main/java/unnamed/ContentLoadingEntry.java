package unnamed;

import org.json.JSONObject;

/** The "loading" row that a content list shows until its first page arrives. */
public class ContentLoadingEntry extends ContentEntry {
	private static final long serialVersionUID = 1L;

	public ContentLoadingEntry() {
		super(new JSONObject());
	}
}
