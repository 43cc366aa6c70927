/* Part of the stand-in backend (see StubServer): WeShop social: evaluations, comments, nearby shops, shop home, feed, messages. */
package stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class SocialApi {
	static void register(StubServer server) {
		State state = server.state;
		server.route("/weshop/shop/WsAroundShops", request -> aroundShops(state, request));
		server.route("/weshop/shop/WsShopDetail", request -> {
			JSONObject shop = state.find("Shops", "ShopID", request.intParam("ShopID", 0));
			if (shop == null)
				return Answer.fail("No such shop.");
			return Answer.ok(new JSONObject().put("Shop", shopJson(shop, request, true)));
		});
		server.route("/weshop/shop/WsShopPage", request -> {
			JSONObject shop = state.find("Shops", "ShopID", request.intParam("ShopID", 0));
			if (shop == null)
				return new Answer(404, "text/plain", "no such shop");
			return Answer.html("<html><body><h1>" + shop.optString("Name") + "</h1><p>"
					+ shop.optString("Introduction") + "</p></body></html>");
		});
		server.route("/weshop/shop/wsindex", request -> shopHome(state, request));
		server.route("/weshop/comment/WsCommentList", request -> comments(state, request));
		server.route("/weshop/comment/WsCommentPost", request -> postComment(state, request));
		server.route("/weshop/pic/WsPicUpload", request -> {
			JSONObject user = request.user();
			if (user == null)
				return Answer.fail("Please log in first.");
			byte[] data = Base64.getDecoder().decode(request.param("Data"));
			if (data.length == 0)
				return Answer.fail("The picture is empty.");
			long id = state.newId();
			state.list("Pictures").put(new JSONObject().put("PicID", id).put("UserID", user.getLong("UserID"))
					.put("Size", data.length));
			JSONObject pic = new JSONObject().put("PicID", String.valueOf(id)).put("Url", "/img/pic/" + id);
			return Answer.ok(new JSONObject().put("Pics", new JSONArray().put(pic)));
		});
		server.route("/weshop/order/WsOrderFinish", request -> finishOrder(state, request));
		server.route("/weshop/user/WsFriendDynamics", request -> friendDynamics(state, request));
		server.route("/weshop/message/WsMessageHistory", request -> messageHistory(state, request));
	}

	/** The shops of the area (0 = all) whose name holds the keyword, nearest first, one page. */
	private static Answer aroundShops(State state, Request request) throws Exception {
		int area = request.intParam("AreaID", 0);
		if (state.find("ShopAreas", "AreaID", area) == null)
			return Answer.fail("No such area.");
		String keyword = request.param("Keyword").toLowerCase(Locale.ROOT);
		List<JSONObject> found = new ArrayList<>();
		JSONArray shops = state.list("Shops");
		for (int i = 0; i < shops.length(); i++) {
			JSONObject shop = shops.getJSONObject(i);
			if ((area == 0 || shop.optInt("AreaID") == area)
					&& shop.optString("Name").toLowerCase(Locale.ROOT).contains(keyword))
				found.add(shop);
		}
		double[] here = location(request);
		if (here != null)
			found.sort((a, b) -> Double.compare(metres(here, a), metres(here, b)));
		JSONArray list = new JSONArray();
		for (JSONObject shop : found)
			list.put(shopJson(shop, request, false));
		JSONObject answer = page(list, request, "Shops");
		answer.put("Areas", state.list("ShopAreas"));
		answer.put("Title", "Nearby shops (" + found.size() + ")");
		return Answer.ok(answer);
	}

	private static JSONObject shopJson(JSONObject shop, Request request, boolean detail) throws Exception {
		double[] here = location(request);
		String distance = "";
		if (here != null) {
			long metres = Math.round(metres(here, shop));
			distance = metres < 1000 ? metres + "m" : String.format(Locale.ROOT, "%.1fkm", metres / 1000.0);
		}
		JSONObject json = new JSONObject().put("ShopID", shop.getInt("ShopID")).put("Name", shop.optString("Name"))
				.put("ImageUrl", shop.optString("ImageUrl")).put("BusinessHours", shop.optString("BusinessHours"))
				.put("Distance", distance).put("DiscountType", shop.optInt("DiscountType"));
		if (detail)
			json.put("Introduction", shop.optString("Introduction")).put("Address", shop.optString("Address"))
					.put("Phone", shop.optString("Phone")).put("Note", shop.optString("Note"))
					.put("DetailUrl", "/weshop/shop/WsShopPage.html?ShopID=" + shop.getInt("ShopID"));
		return json;
	}

	/** The request's "lat,lng", or null when it has none. */
	private static double[] location(Request request) {
		String[] parts = request.param("Location").split(",");
		if (parts.length != 2)
			return null;
		return new double[] { Double.parseDouble(parts[0]), Double.parseDouble(parts[1]) };
	}

	private static double metres(double[] here, JSONObject shop) {
		double lat = Math.toRadians(shop.optDouble("Lat")), lat0 = Math.toRadians(here[0]);
		double dLat = lat - lat0, dLng = Math.toRadians(shop.optDouble("Lng") - here[1]);
		double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat0) * Math.cos(lat) * Math.pow(Math.sin(dLng / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(a));
	}

	/** The part of the list that the request's PageIndex and PageSize ask for, with its Page (no items: PageCount 0). */
	private static JSONObject page(JSONArray all, Request request, String key) throws Exception {
		int size = Math.max(1, request.intParam("PageSize", 20));
		int count = (all.length() + size - 1) / size;
		int index = Math.max(1, request.intParam("PageIndex", 1));
		JSONArray part = new JSONArray();
		for (int i = (index - 1) * size; i < Math.min(all.length(), index * size); i++)
			part.put(all.get(i));
		return new JSONObject().put(key, part)
				.put("Page", new JSONObject().put("PageIndex", index).put("PageCount", count));
	}

	/**
	 * A shop's home page (ShopID): the shop and the goods it sells; or a user's page (hpUid): the user and
	 * the goods they bought.
	 */
	private static Answer shopHome(State state, Request request) throws Exception {
		JSONObject home;
		long id;
		boolean byUser = request.has("hpUid");
		if (byUser) {
			JSONObject owner = state.find("Accounts", "UserID", request.longParam("hpUid", 0));
			if (owner == null)
				return Answer.fail("No such user.");
			home = new JSONObject().put("Name", owner.optString("NickName")).put("ImageUrl", "/img/avatar/" + owner.getLong("UserID"))
					.put("Introduction", "");
			id = owner.getLong("UserID");
		} else {
			JSONObject shop = state.find("Shops", "ShopID", request.intParam("ShopID", 0));
			if (shop == null)
				return Answer.fail("No such shop.");
			home = new JSONObject().put("Name", shop.optString("Name")).put("ImageUrl", shop.optString("ImageUrl"))
					.put("Introduction", shop.optString("Introduction"));
			id = shop.getLong("ShopID");
		}
		JSONArray goods = new JSONArray();
		JSONArray all = state.list("Goods");
		for (int i = 0; i < all.length(); i++) {
			JSONObject item = all.getJSONObject(i);
			JSONArray buyers = item.optJSONArray("BuyerIDs");
			boolean bought = false;
			for (int j = 0; buyers != null && j < buyers.length(); j++)
				bought |= buyers.optLong(j) == id;
			if (byUser ? bought : item.optLong("ShopID") == id)
				goods.put(new JSONObject().put("Title", item.optString("Title")).put("Price", item.optString("Price")));
		}
		return Answer.ok(new JSONObject().put("Shop", home).put("Goods", goods));
	}

	/** The comments on a target, newest first; with self=1 only the user's own. */
	private static Answer comments(State state, Request request) throws Exception {
		JSONObject user = request.user();
		boolean self = request.param("self").equals("1");
		if (self && user == null)
			return Answer.fail("Please log in first.");
		JSONArray list = new JSONArray();
		JSONArray all = state.list("Comments");
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject comment = all.getJSONObject(i);
			if (comment.optInt("TargetType") == request.intParam("TargetType", 0)
					&& comment.optLong("TargetID") == request.longParam("TargetID", 0)
					&& (!self || comment.optLong("UserID") == user.getLong("UserID")))
				list.put(commentJson(state, comment));
		}
		return Answer.ok(page(list, request, "Comments"));
	}

	private static JSONObject commentJson(State state, JSONObject comment) throws Exception {
		JSONObject author = state.find("Accounts", "UserID", comment.getLong("UserID"));
		int replies = 0;
		JSONArray all = state.list("Comments");
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).optLong("ReplyID") == comment.getLong("CommentID"))
				replies++;
		JSONArray pics = new JSONArray();
		JSONArray ids = comment.optJSONArray("PicIds");
		for (int i = 0; ids != null && i < ids.length(); i++)
			pics.put("/img/pic/" + ids.get(i));
		return new JSONObject().put("CommentID", comment.getLong("CommentID")).put("UserID", comment.getLong("UserID"))
				.put("NickName", author == null ? "" : author.optString("NickName"))
				.put("Avatar", "/img/avatar/" + comment.getLong("UserID")).put("Gender", author == null ? 0 : author.optInt("Gender"))
				.put("Time", comment.optString("Time")).put("Content", comment.optString("Content"))
				.put("LikeCount", comment.optInt("LikeCount")).put("ReplyCount", replies).put("Pics", pics);
	}

	/** Stores the user's comment (or reply) on a target, with the pictures the user uploaded. */
	private static Answer postComment(State state, Request request) throws Exception {
		JSONObject user = request.user();
		if (user == null)
			return Answer.fail("Please log in first.");
		String content = request.param("Content").trim();
		if (content.length() == 0)
			return Answer.fail("Please write something first.");
		if (request.longParam("TargetID", 0) <= 0)
			return Answer.fail("There is nothing to comment on.");
		JSONObject comment = new JSONObject().put("CommentID", state.newId()).put("TargetType", request.intParam("TargetType", 0))
				.put("TargetID", request.longParam("TargetID", 0)).put("UserID", user.getLong("UserID")).put("Content", content)
				.put("Time", now()).put("ReplyID", request.longParam("ReplyID", 0))
				.put("ReplyUserID", request.longParam("ReplyUserID", 0)).put("PicIds", ownPictures(state, request, user));
		state.list("Comments").put(comment);
		return Answer.ok(new JSONObject().put("Comment", commentJson(state, comment)));
	}

	/** The ids in the PicIds parameter ("7,9,") of pictures that the user uploaded. */
	private static JSONArray ownPictures(State state, Request request, JSONObject user) throws Exception {
		JSONArray ids = new JSONArray();
		for (String id : request.param("PicIds").split(",")) {
			JSONObject pic = id.length() == 0 ? null : state.find("Pictures", "PicID", id);
			if (pic != null && pic.getLong("UserID") == user.getLong("UserID"))
				ids.put(pic.getLong("PicID"));
		}
		return ids;
	}

	/** Marks the user's paid order (OID) received and keeps the evaluation written for it. */
	private static Answer finishOrder(State state, Request request) throws Exception {
		JSONObject user = request.user();
		if (user == null)
			return Answer.fail("Please log in first.");
		JSONObject order = state.find("Orders", "OrderID", request.longParam("OID", 0));
		if (order == null || order.optLong("UserID") != user.getLong("UserID"))
			return Answer.fail("No such order.");
		if (!order.optString("Status").equals("Paid"))
			return Answer.fail("Only a paid order can be received.");
		order.put("Status", "Finished");
		order.put("Evaluation", new JSONObject().put("Msg", request.param("msg"))
				.put("PicIds", ownPictures(state, request, user)));
		return Answer.ok("Thank you.");
	}

	/** What the user's friends have lately written, newest first. */
	private static Answer friendDynamics(State state, Request request) throws Exception {
		JSONObject user = request.user();
		if (user == null)
			return Answer.fail("Please log in first.");
		List<Long> friends = new ArrayList<>();
		JSONArray links = state.list("Friends");
		for (int i = 0; i < links.length(); i++)
			if (links.getJSONObject(i).getLong("UserID") == user.getLong("UserID"))
				friends.add(links.getJSONObject(i).getLong("FriendID"));
		JSONArray list = new JSONArray();
		JSONArray all = state.list("Comments");
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject comment = all.getJSONObject(i);
			if (friends.contains(comment.getLong("UserID"))) {
				JSONObject author = state.find("Accounts", "UserID", comment.getLong("UserID"));
				list.put(new JSONObject().put("NickName", author == null ? "" : author.optString("NickName"))
						.put("Time", comment.optString("Time")).put("Content", comment.optString("Content")));
			}
		}
		return Answer.ok(page(list, request, "Dynamics"));
	}

	/**
	 * The user's messages, oldest first: the talk with the user that toUID names, or all of them. The ones
	 * sent to the user count as read from now on.
	 */
	private static Answer messageHistory(State state, Request request) throws Exception {
		JSONObject user = request.user();
		if (user == null)
			return Answer.fail("Please log in first.");
		long me = user.getLong("UserID"), other = request.longParam("toUID", 0);
		JSONArray list = new JSONArray();
		JSONArray all = state.list("Messages");
		for (int i = 0; i < all.length(); i++) {
			JSONObject message = all.getJSONObject(i);
			long from = message.getLong("FromUserID"), to = message.getLong("ToUserID");
			if (from == me && (other == 0 || to == other) || to == me && (other == 0 || from == other)) {
				if (to == me)
					message.put("Read", true);
				JSONObject author = state.find("Accounts", "UserID", from);
				list.put(new JSONObject().put("NickName", author == null ? "" : author.optString("NickName"))
						.put("Content", message.optString("Content")).put("Time", message.optString("Time")));
			}
		}
		return Answer.ok(new JSONObject().put("Messages", list));
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
	}
}
