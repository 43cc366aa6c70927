package unnamed;

import org.json.JSONObject;

/** The answer to the update check: the newest version, its change log and where to get it. */
final class UpdateResponse {
	final JsonStatusResult status;
	final String version;
	final String changeLog;
	final String downloadUrl;

	UpdateResponse(JSONObject answer) {
		status = new JsonStatusResult(answer.optJSONObject("StatusInfo"));
		version = answer.optString("Version");
		changeLog = answer.optString("ChangeLog");
		downloadUrl = answer.optString("DownloadUrl");
	}
}
