/* Part of the stand-in backend (see StubServer): module pages, content lists, details, pictures, media and map cards. */
package stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;

final class ContentApi {
	/** The action type of a content (ContentShowView), given to the entries of content lists. */
	private static final int CONTENT_TYPE = 8;
	/** The action type of the login screen, offered when a page needs a logged-in user. */
	private static final int LOGIN_TYPE = 17;

	static void register(StubServer server) {
		State state = server.state;
		server.route("/content/ModulePage", request -> {
			JSONObject page = state.find("ModulePages", "ModuleID", request.intParam("ModuleID", 0));
			Answer refused = refuse(page, request, "There is no such page.");
			if (refused != null)
				return refused;
			JSONObject answer = new JSONObject();
			for (String key : new String[] { "Html", "BackgroundColor", "BackgroundImage", "Modules" })
				answer.put(key, page.opt(key));
			return Answer.ok(answer);
		});
		server.route("/content/ListPage", request -> {
			JSONObject list = state.find("ContentLists", "ModuleID", request.intParam("ModuleID", 0));
			Answer refused = refuse(list, request, "There is no such list.");
			if (refused != null)
				return refused;
			String kind = list.has("Contents") ? "Contents" : "Records";
			JSONArray entries = new JSONArray();
			String keyword = request.param("Keyword");
			for (int i = 0; i < list.getJSONArray(kind).length(); i++) {
				JSONObject entry = new JSONObject(list.getJSONArray(kind).getJSONObject(i).toString());
				if (entry.optString("Title").contains(keyword))
					entries.put(entry);
			}
			int size = request.intParam("PageSize", 0) > 0 ? request.intParam("PageSize", 0) : list.optInt("PageSize", 10);
			int pageCount = Math.max(1, (entries.length() + size - 1) / size);
			int pageIndex = request.intParam("PageIndex", 1);
			if (pageIndex < 1 || pageIndex > pageCount)
				return Answer.fail("There is no page " + pageIndex + " of " + pageCount + ".");
			JSONArray page = new JSONArray();
			for (int i = (pageIndex - 1) * size; i < Math.min(entries.length(), pageIndex * size); i++) {
				JSONObject entry = entries.getJSONObject(i);
				if (entry.has("SourceID"))
					entry.put("Action", new JSONObject().put("Type", CONTENT_TYPE).put("SourceID", entry.get("SourceID"))
							.put("Title", entry.optString("Title")));
				page.put(entry);
			}
			return Answer.ok(new JSONObject().put(kind, page).put("PageCount", pageCount));
		});
		server.route("/content/Detail", request -> {
			JSONObject detail = state.find("Details", "SourceID", request.param("SourceID"));
			Answer refused = refuse(detail, request, "There is no such item.");
			if (refused != null)
				return refused;
			JSONObject shown = new JSONObject();
			for (String key : new String[] { "Title", "Content", "OrgURL" })
				shown.put(key, detail.optString(key));
			// Pictures in the content are asked for at the width the client shows them.
			shown.put("Content", detail.optString("Content").replace("{ImageWidth}", request.param("ImageWidth")));
			return Answer.ok(new JSONObject().put("Detail", shown));
		});
		server.route("/content/SourceImage", request -> {
			JSONObject image = state.find("Images", "SourceID", request.param("SourceID"));
			if (image == null)
				return Answer.fail("There is no such picture.");
			return Answer.ok(new JSONObject().put("Title", image.optString("Title")).put("ImageUrl",
					image.optString("ImageUrl")));
		});
		server.route("/content/Media", request -> {
			JSONObject media = state.find("Media", "SourceID", request.param("SourceID"));
			if (media == null)
				return new Answer(404, "text/plain", "no such media");
			return new Answer(200, "audio/wav", tone(media.optInt("Seconds", 1), media.optInt("Frequency", 440)));
		});
		server.route("/content/MapCard", request -> {
			JSONObject card = state.find("MapCards", "SourceID", request.param("SourceID"));
			if (card == null)
				return Answer.fail("There is no such place.");
			return Answer.ok(new JSONObject().put("Card", new JSONObject(card.toString())));
		});
	}

	/**
	 * The refusal for a missing item (no retry: it will not appear), or for one that needs a logged-in user
	 * when the request has none (with the login action, and a retry); null when the item may be shown.
	 */
	private static Answer refuse(JSONObject item, Request request, String missing) throws Exception {
		JSONObject status = new JSONObject().put("Success", false);
		if (item == null)
			status.put("Message", missing).put("NoRetry", true);
		else if (item.optBoolean("LoginRequired") && request.user() == null)
			status.put("Message", "Please log in first.").put("Actions", new JSONArray()
					.put(new JSONObject().put("Type", LOGIN_TYPE).put("Title", "Log in")));
		else
			return null;
		return new Answer(200, "application/json; charset=utf-8", new JSONObject().put("StatusInfo", status).toString());
	}

	/** A WAV file of a sine tone: 8 kHz, 8 bits, mono. */
	private static byte[] tone(int seconds, int frequency) {
		int rate = 8000;
		int samples = rate * seconds;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		writeText(out, "RIFF");
		writeInt(out, 36 + samples, 4);
		writeText(out, "WAVEfmt ");
		writeInt(out, 16, 4);
		writeInt(out, 1, 2);
		writeInt(out, 1, 2);
		writeInt(out, rate, 4);
		writeInt(out, rate, 4);
		writeInt(out, 1, 2);
		writeInt(out, 8, 2);
		writeText(out, "data");
		writeInt(out, samples, 4);
		for (int i = 0; i < samples; i++)
			out.write((int) (128 + 100 * Math.sin(2 * Math.PI * frequency * i / rate)));
		return out.toByteArray();
	}

	private static void writeText(ByteArrayOutputStream out, String text) {
		for (int i = 0; i < text.length(); i++)
			out.write(text.charAt(i));
	}

	/** A little-endian number of the given bytes. */
	private static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
		for (int i = 0; i < bytes; i++)
			out.write(value >> (8 * i) & 0xff);
	}
}
