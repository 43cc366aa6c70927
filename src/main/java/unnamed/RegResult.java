package unnamed;

import org.json.JSONObject;

/** The answer of /passport/UserRegAuto: the new account and its session. */
final class RegResult {
	JsonStatusResult status;
	String loginString;
	String username;
	String password;

	RegResult(String text) throws Exception {
		JSONObject json = new JSONObject(text);
		status = new JsonStatusResult(json.optJSONObject("StatusInfo"));
		loginString = json.optString("LoginStr");
		username = json.optString("UserName");
		password = json.optString("PassWord");
	}
}
