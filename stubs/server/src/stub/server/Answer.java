/* Part of the stand-in backend (see StubServer): one HTTP answer. */
package stub.server;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class Answer {
	final int code;
	final String type;
	final byte[] body;

	public Answer(int code, String type, byte[] body) {
		this.code = code;
		this.type = type;
		this.body = body;
	}

	public Answer(int code, String type, String body) {
		this(code, type, body.getBytes(StandardCharsets.UTF_8));
	}

	/** A JSON answer: the object with its "StatusInfo" set to success. */
	public static Answer ok(JSONObject object) throws Exception {
		return json(object, true, "");
	}

	public static Answer ok(String message) throws Exception {
		return json(new JSONObject(), true, message);
	}

	/** A JSON answer whose "StatusInfo" refuses with the message. */
	public static Answer fail(String message) throws Exception {
		return json(new JSONObject(), false, message);
	}

	public static Answer json(JSONObject object, boolean success, String message) throws Exception {
		object.put("StatusInfo", new JSONObject().put("Success", success).put("Message", message));
		return new Answer(200, "application/json; charset=utf-8", object.toString());
	}

	public static Answer html(String html) {
		return new Answer(200, "text/html; charset=utf-8", html);
	}
}
