package unnamed;

import org.json.JSONObject;

/** The "loading" row that a record list shows while it is loaded again. */
public class RecordLoadingEntry extends RecordEntry {
	private static final long serialVersionUID = 1L;

	public RecordLoadingEntry() {
		super(new JSONObject());
	}
}
