package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** The "StatusInfo" of a server answer; a missing one counts as a failure. */
public class JsonStatusResult implements Serializable {
	private static final long serialVersionUID = 1L;
	public boolean success;
	public String message = "";

	public JsonStatusResult(JSONObject statusInfo) {
		if (statusInfo != null) {
			success = statusInfo.optBoolean("Success");
			message = statusInfo.optString("Message");
		}
	}
}
