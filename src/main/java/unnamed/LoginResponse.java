package unnamed;

import org.json.JSONObject;

/** The answer to a login or registration: its status and, on success, the new session. */
public final class LoginResponse {
	public JsonStatusResult status;
	public String loginString;

	public LoginResponse(JSONObject answer) {
		status = new JsonStatusResult(answer.optJSONObject("StatusInfo"));
		loginString = answer.optString("LoginStr");
	}
}
