/* Part of the stand-in backend (see StubServer): the home screen's calls. */
package stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

final class HomeApi {
	static void register(StubServer server) {
		State state = server.state;
		// The home screen's configuration, the same for any caller, logged in or not (a login string
		// that names no account, as after a logout, too): "Home", its groups resolved from "ActionGroups".
		server.route("/home/AppConfig", request -> {
			JSONObject config = new JSONObject(state.object("Home").toString());
			JSONArray ids = config.optJSONArray("Groups");
			JSONArray groups = new JSONArray();
			for (int i = 0; ids != null && i < ids.length(); i++) {
				JSONObject group = state.find("ActionGroups", "ID", ids.get(i));
				if (group != null)
					groups.put(group);
			}
			return Answer.ok(config.put("Groups", groups));
		});
		// One group of actions, by id.
		server.route("/home/ActionGroup", request -> {
			JSONObject group = state.find("ActionGroups", "ID", request.param("GroupID"));
			if (group == null)
				return Answer.fail("No such group");
			return Answer.ok(new JSONObject().put("Group", group));
		});
		// The "shake" action (ActionID): each shake gives the next of its actions, in turn.
		server.route("/home/Shake", request -> {
			JSONObject shake = state.find("Shakes", "ActionID", request.param("ActionID"));
			if (shake == null || shake.getJSONArray("Actions").length() == 0)
				return Answer.fail("Nothing to find here");
			JSONArray actions = shake.getJSONArray("Actions");
			int next = shake.optInt("Next");
			shake.put("Next", (next + 1) % actions.length());
			return Answer.ok(new JSONObject().put("Action", actions.getJSONObject(next)));
		});
		// The newest notice after the one the app saw last (LastID), or none (no "ID").
		server.route("/home/Notice", request -> {
			JSONArray notices = state.list("Notices");
			JSONObject newest = null;
			for (int i = 0; i < notices.length(); i++) {
				JSONObject notice = notices.getJSONObject(i);
				if (notice.getInt("ID") > request.intParam("LastID", 0)
						&& (newest == null || notice.getInt("ID") > newest.getInt("ID")))
					newest = notice;
			}
			return Answer.ok(newest == null ? new JSONObject() : new JSONObject(newest.toString()));
		});
	}
}
