package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A status that offers follow-up actions (key "Actions" beside "Success" and "Message"); noRetry
 * drops the retry entry of the dialog that lists them.
 */
public class ActionResult extends JsonStatusResult {
	private static final long serialVersionUID = 1L;
	public ArrayList actions;
	public boolean noRetry;

	public ActionResult(JSONObject statusInfo) {
		super(statusInfo);
		actions = ActionItem.parseList(statusInfo == null ? null : statusInfo.optJSONArray("Actions"));
		noRetry = statusInfo != null && statusInfo.optBoolean("NoRetry");
	}
}
