/* Part of the stand-in backend (see StubServer): server forms and their actions. */
package stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

final class FormApi {
	/** The action type of the login screen, offered when a form needs a logged-in user. */
	private static final int LOGIN_TYPE = 17;
	/** Field types: a photo and a file are sent in Base64 (a file with its name), an image and a label are not sent. */
	private static final int PHOTO = 6, FILE = 7, IMAGE = 8, LABEL = 9;

	static void register(StubServer server) {
		State state = server.state;
		server.route("/action/FormShowList", request -> {
			JSONObject form = state.find("Forms", "ActionID", request.intParam("ActionID", 0));
			if (form == null)
				return refuse("There is no such form.", true, false);
			if (form.optBoolean("LoginRequired") && request.user() == null)
				return refuse("Please log in first.", false, true);
			JSONObject answer = new JSONObject();
			for (String key : new String[] { "Title", "LayoutType", "Fields", "Actions" })
				answer.put(key, form.opt(key));
			return Answer.ok(answer);
		});
		server.route("/action/Catalog", request -> {
			JSONObject catalog = state.object("Catalogs").optJSONObject(request.param("CataLogID"));
			JSONArray options = catalog == null ? null : catalog.optJSONArray(request.param("CataValue"));
			if (options == null)
				return Answer.fail("There are no choices for " + request.param("CataValue") + ".");
			return Answer.ok(new JSONObject().put("Options", options));
		});
		server.route("/action/FormAction", request -> {
			JSONObject form = state.find("Forms", "ActionID", request.intParam("ActionID", 0));
			if (form == null)
				return refuse("There is no such form.", true, false);
			if ((form.optBoolean("LoginRequired") || form.optBoolean("LoginToSend")) && request.user() == null)
				return refuse("Please log in first.", false, true);
			JSONObject values = new JSONObject();
			StringBuilder text = new StringBuilder();
			JSONArray fields = form.getJSONArray("Fields");
			for (int i = 0; i < fields.length(); i++) {
				JSONObject field = fields.getJSONObject(i);
				int type = field.optInt("Type");
				String name = field.optString("Name");
				if (type == IMAGE || type == LABEL)
					continue;
				String value = request.param(name);
				if (value.length() == 0 && field.optBoolean("Required"))
					return refuse("Please fill in " + field.optString("Label") + ".", true, false);
				if (value.length() == 0)
					continue;
				if (type == PHOTO || type == FILE) {
					values.put(name, type == FILE ? request.param(name + "Name") : "photo");
					values.put(name + "Size", java.util.Base64.getDecoder().decode(value).length);
				} else {
					values.put(name, value);
				}
				text.append(field.optString("Label")).append(": ").append(values.opt(name)).append('\n');
			}
			long id = state.newId();
			JSONObject user = request.user();
			state.list("FormEntries").put(new JSONObject().put("EntryID", id).put("ActionID", form.get("ActionID"))
					.put("UserID", user == null ? 0 : user.opt("UserID")).put("Values", values));
			JSONArray page = new JSONArray().put(new JSONObject().put("Type", LABEL)
					.put("Value", "Entry " + id + " received.\n" + text));
			return Answer.json(new JSONObject().put("Title", form.optString("Title")).put("Fields", page)
					.put("Actions", new JSONArray()), true, "Thank you, it is sent.");
		});
		server.route("/action/Menu", request -> Answer.ok(new JSONObject().put("Items", state.list("Menu"))));
	}

	/** A refusal; noRetry drops the retry choice, and login offers the login screen as a follow-up action. */
	private static Answer refuse(String message, boolean noRetry, boolean login) throws Exception {
		JSONObject status = new JSONObject().put("Success", false).put("Message", message).put("NoRetry", noRetry);
		if (login)
			status.put("Actions", new JSONArray().put(new JSONObject().put("Type", LOGIN_TYPE).put("Title", "Log in")));
		return new Answer(200, "application/json; charset=utf-8", new JSONObject().put("StatusInfo", status).toString());
	}
}
