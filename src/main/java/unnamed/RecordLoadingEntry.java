package unnamed;

import org.json.JSONObject;

/** The "loading" row that CListFullUpdateRunnable looks for at the end of a record list; no list adds one. */
public class RecordLoadingEntry extends RecordEntry {
	private static final long serialVersionUID = 1L;

	public RecordLoadingEntry() {
		super(new JSONObject());
	}
}
