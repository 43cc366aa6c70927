/* Part of the stand-in backend (see StubServer): the app's own calls: update check, push binding, automatic registration, pages. */
package stub.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

final class AppApi {
	static void register(StubServer server) {
		State state = server.state;
		PushSocket push = new PushSocket(state);
		registerPages(server, state);
		// settings: the update check, the push token and messages, the logout
		server.route("/utility/Update", request -> {
			JSONObject update = state.object("AppUpdate");
			if (update.optString("Version").length() == 0)
				return Answer.fail("This is the latest version");
			return Answer.ok(new JSONObject(update.toString()));
		});
		server.route("/apns/Connect", request -> Answer.ok(new JSONObject().put("Token", "T" + state.newId())
				.put("Port", push.port())));
		server.route("/apns/Bind", request -> {
			JSONObject user = request.user();
			String token = request.param("TOKEN");
			if (user == null)
				return Answer.fail("Please log in first");
			if (token.length() == 0 || token.equals("null"))
				return Answer.fail("No push token");
			state.object("PushTokens").put(token, user.getLong("UserID"));
			return Answer.ok("The token is bound");
		});
		server.route("/apns/CheckNew", request -> {
			JSONObject user = request.user();
			if (user == null)
				return Answer.fail("Please log in first");
			return Answer.ok(new JSONObject().put("Messages", takeMessages(state, user.getLong("UserID"))));
		});
		// main: a new account for the device, unless automatic registration is closed ("AutoReg").
		server.route("/passport/UserRegAuto", request -> {
			JSONObject autoReg = state.object("AutoReg");
			if (!autoReg.optBoolean("Open"))
				return Answer.fail(autoReg.optString("ClosedMessage", "Automatic registration is closed"));
			long id = state.newId();
			JSONObject account = new JSONObject().put("UserID", id)
					.put("UserName", request.param("DevName").toLowerCase() + id)
					.put("Password", String.valueOf(100000 + (id * 7919) % 900000))
					.put("NickName", request.param("DevName")).put("LoginStr", "auto-" + id + "-" + System.nanoTime());
			state.list("Accounts").put(account);
			return Answer.json(new JSONObject().put("LoginStr", account.getString("LoginStr"))
					.put("UserName", account.getString("UserName")).put("PassWord", account.getString("Password")),
					true, "Your account is ready");
		});
		server.route("/weshop/login/WsUserLogout", request -> {
			JSONObject user = request.user();
			if (user == null)
				return Answer.fail("You are not logged in");
			user.put("LoginStr", "");
			// the user's push tokens go with the session
			for (Iterator<String> tokens = state.object("PushTokens").keys(); tokens.hasNext();)
				if (state.object("PushTokens").optLong(tokens.next()) == user.getLong("UserID"))
					tokens.remove();
			return Answer.ok("You are logged out");
		});
	}

	/** shell: the ads of the web page screen and of HTML mode, HTML mode's settings, and the site both show. */
	static void registerPages(StubServer server, State state) {
		server.route("/utility/Adv", request -> {
			JSONObject adv = state.object("Adv").optJSONObject(request.param("Screen"));
			JSONObject answer = new JSONObject();
			if (adv != null)
				answer.put("Adv", new JSONObject(adv.toString()));
			return Answer.ok(answer);
		});
		server.route("/utility/HtmlMode", request -> Answer.ok(new JSONObject(state.object("HtmlMode").toString())));
		server.route("/html/Page", request -> {
			JSONObject page = state.find("HtmlPages", "Id", request.param("Id"));
			if (page == null)
				return new Answer(404, "text/html; charset=utf-8", "<html><body>No such page</body></html>");
			StringBuilder html = new StringBuilder("<html><head><title>").append(page.optString("Title"))
					.append("</title></head><body><h1>").append(page.optString("Title")).append("</h1><p>")
					.append(page.optString("Body")).append("</p><ul>");
			JSONArray pages = state.list("HtmlPages");
			for (int i = 0; i < pages.length(); i++)
				if (pages.getJSONObject(i) != page)
					html.append("<li><a href=\"/html/Page?Id=").append(pages.getJSONObject(i).optInt("Id")).append("\">")
							.append(pages.getJSONObject(i).optString("Title")).append("</a></li>");
			html.append("</ul>");
			if (page.has("File"))
				html.append("<p><a href=\"/html/File?Id=").append(page.optInt("Id")).append("\">")
						.append(page.getJSONObject("File").optString("Name")).append("</a></p>");
			html.append("<p><button onclick=\"alert(document.title)\">Alert</button></p>")
					.append("<form><input type=\"file\" name=\"Pic\" accept=\"image/*\"></form></body></html>");
			return Answer.html(html.toString());
		});
		server.route("/html/File", request -> {
			JSONObject page = state.find("HtmlPages", "Id", request.param("Id"));
			if (page == null || !page.has("File"))
				return new Answer(404, "text/plain", "No such file");
			return new Answer(200, "application/octet-stream", page.getJSONObject("File").optString("Text"));
		});
	}

	/** The user's queued messages not yet delivered, marked delivered now. */
	static JSONArray takeMessages(State state, long userId) throws JSONException {
		JSONArray queued = state.list("PushMessages");
		JSONArray taken = new JSONArray();
		for (int i = 0; i < queued.length(); i++) {
			JSONObject message = queued.getJSONObject(i);
			if (message.optLong("UserID") == userId && !message.optBoolean("Sent")) {
				message.put("Sent", true);
				taken.put(new JSONObject().put("MessageID", message.getInt("MessageID"))
						.put("Title", message.optString("Title")).put("Content", message.optString("Content")));
			}
		}
		return taken;
	}
}
