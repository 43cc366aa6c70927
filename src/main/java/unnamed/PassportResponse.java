package unnamed;

import org.json.JSONObject;

/** The answer to a password or user name change: only its status. */
public final class PassportResponse {
	public JsonStatusResult status;

	public PassportResponse(JSONObject answer) {
		status = new JsonStatusResult(answer.optJSONObject("StatusInfo"));
	}
}
