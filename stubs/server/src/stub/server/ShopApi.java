/* Part of the stand-in backend (see StubServer): WeShop shopping: goods, carts, orders, payment. */
package stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ShopApi {
	static void register(StubServer server) {
		State state = server.state;
		server.route("/weshop/goods/WsGoodsDetail", request -> goodsDetail(state, request));
		server.route("/weshop/cart/WsCartList", request -> cartList(state, request));
		server.route("/weshop/order/WsOrderCart", request -> orderCart(state, request));
		server.route("/weshop/order/WsOrderCartYunfeiCalculator", request -> shippingFees(state, request));
		server.route("/weshop/order/WsOrderCartSubmit", request -> submit(state, request));
		server.route("/weshop/order/WsOrderList", request -> orderList(state, request));
		server.route("/weshop/order/WsOrderPay", request -> pay(state, request));
		server.route("/weshop/order/WsOrderPayCheck", request -> payCheck(state, request));
		server.route("/weshop/pay/WsPayPage", request -> payPage(state, request));
		server.route("/weshop/order/WsOrderArgue", request -> argue(state, request));
		server.route("/weshop/receiver/WsReceiverDefault", request -> defaultReceiver(state, request));
		server.route("/weshop/receiver/WsReceiverList", request -> receiverList(state, request));
		server.route("/weshop/receiver/WsReceiverAdd", request -> addReceiver(state, request));
		server.route("/weshop/message/WsUnreadCount", request -> unreadCount(state, request));
		server.route("/umspaysh/upload/QMJF", request -> cardPlugin(state));
	}

	/** One goods item: its pictures, texts, and the users who bought it. */
	private static Answer goodsDetail(State state, Request request) throws Exception {
		JSONObject goods = state.find("Goods", "GoodsID", request.longParam("GoodsID", 0));
		if (goods == null)
			return Answer.fail("No such goods.");
		List<Long> buyers = new ArrayList<>();
		JSONArray seeded = goods.optJSONArray("BuyerIDs");
		for (int i = 0; seeded != null && i < seeded.length(); i++)
			buyers.add(seeded.getLong(i));
		JSONArray orders = state.list("Orders");
		for (int i = 0; i < orders.length(); i++) {
			JSONObject order = orders.getJSONObject(i);
			if (!"Unpaid".equals(order.optString("Status")) && hasGoods(order, goods.getLong("GoodsID"))
					&& !buyers.contains(order.getLong("UserID")))
				buyers.add(order.getLong("UserID"));
		}
		JSONArray buyerList = new JSONArray();
		for (long id : buyers)
			buyerList.put(new JSONObject().put("UserID", String.valueOf(id)).put("ImageUrl", "/img/user/" + id));
		return Answer.ok(new JSONObject().put("Title", goods.optString("Title")).put("Price", goods.optString("Price"))
				.put("Specs", goods.optString("Specs")).put("Description", goods.optString("Description"))
				.put("ShowImage", goods.optBoolean("ShowImage")).put("ImageUrl", goods.optString("ImageUrl"))
				.put("Pictures", goods.optJSONArray("Pictures")).put("Buyers", buyerList));
	}

	private static boolean hasGoods(JSONObject order, long goodsId) {
		JSONArray items = order.optJSONArray("Items");
		for (int i = 0; items != null && i < items.length(); i++)
			if (items.optJSONObject(i).optLong("GoodsID") == goodsId)
				return true;
		return false;
	}

	/** The user's cart, or null. */
	private static JSONObject cart(State state, JSONObject user) throws Exception {
		return state.find("Carts", "UserID", user.getLong("UserID"));
	}

	/** The cart's lines with their goods, the lines of one shop together. */
	private static List<JSONObject[]> cartLines(State state, JSONObject cart) throws Exception {
		List<JSONObject[]> lines = new ArrayList<>();
		JSONArray items = cart.getJSONArray("Items");
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			JSONObject goods = state.find("Goods", "GoodsID", item.getLong("GoodsID"));
			if (goods != null)
				lines.add(new JSONObject[] { item, goods });
		}
		lines.sort((a, b) -> Long.compare(a[1].optLong("ShopID"), b[1].optLong("ShopID")));
		return lines;
	}

	/** The cart's lines by shop. */
	private static Map<Long, List<JSONObject[]>> byShop(List<JSONObject[]> lines) throws Exception {
		Map<Long, List<JSONObject[]>> shops = new LinkedHashMap<>();
		for (JSONObject[] line : lines)
			shops.computeIfAbsent(line[1].getLong("ShopID"), k -> new ArrayList<>()).add(line);
		return shops;
	}

	private static String shopName(State state, long shopId) throws Exception {
		JSONObject shop = state.find("Shops", "ShopID", shopId);
		return shop == null ? "" : shop.optString("Name");
	}

	private static double price(JSONObject goods) {
		return Double.parseDouble(goods.optString("Price", "0"));
	}

	private static String money(double amount) {
		return String.format(Locale.ROOT, "%.2f", amount);
	}

	/** The shopping cart, with the action that goes on to its order. */
	private static Answer cartList(State state, Request request) throws Exception {
		JSONObject user = request.user();
		if (user == null)
			return Answer.fail("Please log in first.");
		JSONObject cart = cart(state, user);
		JSONArray items = new JSONArray();
		if (cart != null)
			for (JSONObject[] line : cartLines(state, cart)) {
				JSONObject goods = line[1];
				items.put(new JSONObject().put("CartItemID", line[0].getLong("CartItemID")).put("GoodsID", goods.getLong("GoodsID"))
						.put("ShopID", goods.getLong("ShopID")).put("ShopName", shopName(state, goods.getLong("ShopID")))
						.put("ShopIcon", "/img/shop/" + goods.getLong("ShopID")).put("Title", goods.optString("Title"))
						.put("ThumbnailUrl", goods.optString("ImageUrl")).put("Price", goods.optString("Price"))
						.put("OriginalPrice", goods.optString("OriginalPrice")).put("Discount", goods.optString("Discount"))
						.put("Count", line[0].getInt("Count")).put("StatusText", goods.optString("StatusText"))
						.put("Rating", goods.optString("Rating")));
			}
		JSONObject answer = new JSONObject().put("Items", items);
		if (cart != null)
			answer.put("Action", new JSONObject().put("Title", "Checkout").put("Type", 222)
					.put("ActionParam", "&CartID=" + cart.getLong("CartID")));
		return Answer.ok(answer);
	}

	/** The user's default receiver (the first one when none is marked), or null. */
	private static JSONObject defaultReceiver(State state, JSONObject user) throws Exception {
		JSONObject first = null;
		JSONArray receivers = state.list("Receivers");
		for (int i = 0; i < receivers.length(); i++) {
			JSONObject receiver = receivers.getJSONObject(i);
			if (receiver.getLong("UserID") != user.getLong("UserID"))
				continue;
			if (receiver.optBoolean("IsDefault"))
				return receiver;
			if (first == null)
				first = receiver;
		}
		return first;
	}

	/** The order confirmation of the user's cart: shops, goods, coupons, totals and a fresh order identity. */
	private static Answer orderCart(State state, Request request) throws Exception {
		JSONObject user = request.user();
		if (user == null)
			return Answer.fail("Please log in first.");
		JSONObject cart = cart(state, user);
		if (cart == null || cart.getLong("CartID") != request.longParam("CartID", 0) || cart.getJSONArray("Items").length() == 0)
			return Answer.fail("Your cart is empty.");
		String identity = String.valueOf(state.newId());
		cart.put("OrderIdentity", identity);
		JSONArray shops = new JSONArray();
		List<String> itemIds = new ArrayList<>();
		double goodsTotal = 0;
		for (Map.Entry<Long, List<JSONObject[]>> shop : byShop(cartLines(state, cart)).entrySet()) {
			JSONArray goodsList = new JSONArray();
			for (JSONObject[] line : shop.getValue()) {
				itemIds.add(String.valueOf(line[0].getLong("CartItemID")));
				goodsTotal += price(line[1]) * line[0].getInt("Count");
				goodsList.put(new JSONObject().put("Title", line[1].optString("Title")).put("Count", line[0].getInt("Count"))
						.put("Price", line[1].optString("Price")));
			}
			shops.put(new JSONObject().put("ShopID", shop.getKey()).put("ShopName", shopName(state, shop.getKey()))
					.put("Goods", goodsList));
		}
		JSONArray coupons = new JSONArray();
		JSONArray vouchers = state.list("ShopVouchers");
		for (int i = 0; i < vouchers.length(); i++) {
			JSONObject voucher = vouchers.getJSONObject(i);
			if (voucher.getLong("UserID") == user.getLong("UserID") && !voucher.optBoolean("Used"))
				coupons.put(new JSONObject().put("CouponID", voucher.getLong("CouponID")).put("Title", voucher.optString("Title"))
						.put("Value", voucher.getInt("Value")));
		}
		JSONObject receiver = defaultReceiver(state, user);
		JSONObject answer = new JSONObject().put("CartID", String.valueOf(cart.getLong("CartID")))
				.put("ItemIDs", String.join(",", itemIds)).put("OrderIdentity", identity).put("HasReceiver", receiver != null)
				.put("Action", new JSONObject().put("Title", "Back to the cart").put("Type", 221)).put("Shops", shops)
				.put("Coupons", coupons).put("GoodsTotal", goodsTotal).put("DiscountTotal", 0).put("TotalPrefix", "Total: ");
		if (receiver != null)
			answer.put("Receiver", receiver);
		return Answer.ok(answer);
	}

	/** What one shop's goods cost to send to the city: code 1 a fee, 0 free, -1 not sent there. */
	private static JSONObject shippingResult(State state, long shopId, int cityId) throws Exception {
		JSONObject match = null;
		JSONArray fees = state.list("ShippingFees");
		for (int i = 0; i < fees.length(); i++) {
			JSONObject fee = fees.getJSONObject(i);
			if (fee.getLong("ShopID") != shopId)
				continue;
			if (fee.getInt("CityID") == cityId) {
				match = fee;
				break;
			}
			if (fee.getInt("CityID") == 0)
				match = fee;
		}
		if (match == null)
			return new JSONObject().put("Code", -1).put("Message", "Not sent to this city");
		double amount = Double.parseDouble(match.getString("Fee"));
		if (amount == 0)
			return new JSONObject().put("Code", 0).put("Message", "Free");
		return new JSONObject().put("Code", 1).put("Message", "Express")
				.put("Detail", new JSONObject().put("Text", "+" + money(amount)).put("Amount", money(amount)));
	}

	/** The shipping of each shop of the cart to the receiver's city. */
	private static Answer shippingFees(State state, Request request) throws Exception {
		JSONObject user = request.user();
		if (user == null)
			return Answer.fail("Please log in first.");
		JSONObject cart = cart(state, user);
		if (cart == null || cart.getLong("CartID") != request.longParam("cartId", 0))
			return Answer.fail("No such cart.");
		JSONObject receiver = state.find("Receivers", "ReceiverID", request.longParam("receiverId", 0));
		if (receiver == null || receiver.getLong("UserID") != user.getLong("UserID"))
			return Answer.fail("No such receiver.");
		JSONArray items = new JSONArray();
		for (long shopId : byShop(cartLines(state, cart)).keySet())
			items.put(new JSONObject().put("ShopID", shopId).put("Result", shippingResult(state, shopId, receiver.getInt("CityID"))));
		return Answer.ok(new JSONObject().put("Items", items));
	}

	/** Makes one unpaid order per shop from the chosen cart lines, with the notes and coupons sent. */
	private static Answer submit(State state, Request request) throws Exception {
		JSONObject user = request.user();
		if (user == null)
			return Answer.fail("Please log in first.");
		JSONObject cart = cart(state, user);
		if (cart == null || cart.getLong("CartID") != request.longParam("CartID", 0))
			return Answer.fail("No such cart.");
		if (!request.param("OrderIdentity").equals(cart.optString("OrderIdentity")))
			return Answer.fail("This order has been submitted already.");
		JSONObject receiver = state.find("Receivers", "ReceiverID", request.longParam("ReceiverId", 0));
		if (receiver == null || receiver.getLong("UserID") != user.getLong("UserID"))
			return Answer.fail("Please choose a receiver.");
		List<String> chosen = java.util.Arrays.asList(request.param("ItemIDs").split(","));
		List<JSONObject[]> lines = new ArrayList<>();
		for (JSONObject[] line : cartLines(state, cart))
			if (chosen.contains(String.valueOf(line[0].getLong("CartItemID"))))
				lines.add(line);
		if (lines.isEmpty())
			return Answer.fail("Nothing to order.");
		String date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
		List<JSONObject> made = new ArrayList<>();
		for (Map.Entry<Long, List<JSONObject[]>> shop : byShop(lines).entrySet()) {
			JSONObject fee = shippingResult(state, shop.getKey(), receiver.getInt("CityID"));
			if (fee.getInt("Code") < 0)
				return Answer.fail(shopName(state, shop.getKey()) + ": " + fee.getString("Message"));
			JSONArray items = new JSONArray();
			double total = fee.has("Detail") ? Double.parseDouble(fee.getJSONObject("Detail").getString("Amount")) : 0;
			long seller = 0;
			for (JSONObject[] line : shop.getValue()) {
				items.put(new JSONObject().put("GoodsID", line[1].getLong("GoodsID")).put("Count", line[0].getInt("Count"))
						.put("Price", line[1].optString("Price")));
				total += price(line[1]) * line[0].getInt("Count");
				seller = line[1].optLong("SellerID");
			}
			long id = state.newId();
			made.add(new JSONObject().put("OrderID", id).put("TID", id).put("UserID", user.getLong("UserID"))
					.put("ShopID", shop.getKey()).put("SellerID", seller).put("Items", items).put("Status", "Unpaid")
					.put("Date", date).put("ReceiverID", receiver.getLong("ReceiverID"))
					.put("Comment", request.param("sellerComment_" + shop.getKey())).put("Total", total)
					.put("Argues", new JSONArray()));
		}
		JSONArray vouchers = state.list("ShopVouchers");
		for (int i = 0; i < vouchers.length(); i++) {
			JSONObject voucher = vouchers.getJSONObject(i);
			String sent = request.param("counponId_" + voucher.getLong("CouponID"));
			if (sent.length() == 0 || voucher.getLong("UserID") != user.getLong("UserID") || voucher.optBoolean("Used"))
				continue;
			JSONObject order = made.get(0);
			voucher.put("Used", true);
			order.put("CouponID", voucher.getLong("CouponID"));
			order.put("Total", Math.max(0, order.getDouble("Total") - voucher.getInt("Value")));
		}
		List<String> tids = new ArrayList<>();
		double due = 0;
		for (JSONObject order : made) {
			order.put("Total", Double.parseDouble(money(order.getDouble("Total"))));
			state.list("Orders").put(order);
			tids.add(String.valueOf(order.getLong("TID")));
			due += order.getDouble("Total");
		}
		JSONArray rest = new JSONArray();
		JSONArray cartItems = cart.getJSONArray("Items");
		for (int i = 0; i < cartItems.length(); i++)
			if (!chosen.contains(String.valueOf(cartItems.getJSONObject(i).getLong("CartItemID"))))
				rest.put(cartItems.getJSONObject(i));
		cart.put("Items", rest);
		cart.remove("OrderIdentity");
		return Answer.ok(new JSONObject().put("NeedPay", due > 0).put("TIDs", String.join(",", tids))
				.put("PayTypeList", state.list("PayTypes")));
	}

	/** The user's orders by shop, newest first, one page; "Status" narrows them. */
	private static Answer orderList(State state, Request request) throws Exception {
		JSONObject user = request.user();
		if (user == null)
			return Answer.fail("Please log in first.");
		List<JSONObject> mine = new ArrayList<>();
		JSONArray orders = state.list("Orders");
		for (int i = orders.length() - 1; i >= 0; i--) {
			JSONObject order = orders.getJSONObject(i);
			if (order.getLong("UserID") == user.getLong("UserID")
					&& (request.param("Status").length() == 0 || request.param("Status").equals(order.optString("Status"))))
				mine.add(order);
		}
		int size = Math.max(1, request.intParam("PageSize", 20));
		int page = Math.max(1, request.intParam("CurrentPage", 1));
		JSONArray groups = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++)
			groups.put(group(state, mine.get(i)));
		return Answer.ok(new JSONObject().put("Groups", groups));
	}

	private static final String[][] STATUS = { { "Unpaid", "Waiting for payment" }, { "Paid", "Paid, on its way" },
			{ "Finished", "Finished" } };

	/** One order as a row of "my orders", with the actions its state allows. */
	private static JSONObject group(State state, JSONObject order) throws Exception {
		JSONArray items = new JSONArray();
		JSONArray lines = order.getJSONArray("Items");
		for (int i = 0; i < lines.length(); i++) {
			JSONObject goods = state.find("Goods", "GoodsID", lines.getJSONObject(i).getLong("GoodsID"));
			items.put(new JSONObject().put("ItemID", lines.getJSONObject(i).getLong("GoodsID")).put("OrderID", order.getLong("OrderID"))
					.put("ThumbnailUrl", goods == null ? "" : goods.optString("ImageUrl"))
					.put("Subtitle", (goods == null ? "" : goods.optString("Title")) + " x" + lines.getJSONObject(i).getInt("Count")));
		}
		int status = 0;
		for (int i = 0; i < STATUS.length; i++)
			if (STATUS[i][0].equals(order.optString("Status")))
				status = i;
		JSONArray actions = new JSONArray().put(new JSONObject().put("Title", "Contact the seller").put("Type", 250)
				.put("ActionParam", "&toUID=" + order.optLong("SellerID")));
		if (status == 1)
			actions.put(new JSONObject().put("Title", "Confirm receipt").put("Type", 231).put("ActionParam", ""));
		else if (status == 2)
			actions.put(new JSONObject().put("Title", "Dispute").put("Type", 224).put("ActionParam", ""));
		return new JSONObject().put("ShopName", shopName(state, order.getLong("ShopID"))).put("Date", order.optString("Date"))
				.put("StatusText", STATUS[status][1]).put("SellerID", order.optLong("SellerID"))
				.put("Items", items).put("Actions", actions);
	}

	/** The user's orders of the trade ids ("1,2"), or null when one is not the user's. */
	private static List<JSONObject> trades(State state, JSONObject user, String tids) throws Exception {
		List<JSONObject> found = new ArrayList<>();
		for (String tid : tids.split(",")) {
			JSONObject order = state.find("Orders", "TID", tid.trim());
			if (order == null || order.getLong("UserID") != user.getLong("UserID"))
				return null;
			found.add(order);
		}
		return found;
	}

	/** What the chosen pay method needs to take the money of the unpaid trades. */
	private static Answer pay(State state, Request request) throws Exception {
		JSONObject user = request.user();
		if (user == null)
			return Answer.fail("Please log in first.");
		String tids = request.param("TIDs");
		List<JSONObject> orders = trades(state, user, tids);
		if (orders == null)
			return Answer.fail("No such order.");
		double due = 0;
		for (JSONObject order : orders) {
			if (!"Unpaid".equals(order.optString("Status")))
				return Answer.fail("This order has been paid already.");
			due += order.getDouble("Total");
		}
		int type = request.intParam("PayType", 0);
		String info;
		if (type == 1)
			info = "partner=\"stand-in\"&out_trade_no=\"" + tids + "\"&total_fee=\"" + money(due) + "\"";
		else if (type == 2)
			info = "TN" + tids.replace(",", "");
		else if (type == 3 || type == 4)
			info = "/weshop/pay/WsPayPage.html?TIDs=" + tids + "&PayType=" + type;
		else if (type == 5)
			info = "stand-in|" + tids + "|" + money(due);
		else
			return Answer.fail("No such way to pay.");
		return Answer.ok(new JSONObject().put("OrderInfo", info).put("VerifyKey", "key-" + tids));
	}

	/** Whether every trade has been paid. Nothing here pays: only a test changes an order's Status. */
	private static Answer payCheck(State state, Request request) throws Exception {
		JSONObject user = request.user();
		if (user == null)
			return Answer.fail("Please log in first.");
		List<JSONObject> orders = trades(state, user, request.param("TIDs"));
		if (orders == null)
			return Answer.fail("No such order.");
		boolean paid = true;
		for (JSONObject order : orders)
			paid &= !"Unpaid".equals(order.optString("Status"));
		return Answer.ok(new JSONObject().put("Paid", paid));
	}

	/** The web pay page of the trades; the stand-in takes no money. */
	private static Answer payPage(State state, Request request) throws Exception {
		double due = 0;
		for (String tid : request.param("TIDs").split(",")) {
			JSONObject order = state.find("Orders", "TID", tid.trim());
			if (order != null)
				due += order.getDouble("Total");
		}
		return Answer.html("<html><body><p>To pay: " + money(due) + "</p><p>This stand-in takes no payments.</p></body></html>");
	}

	/** Records the user's complaint on the order. */
	private static Answer argue(State state, Request request) throws Exception {
		JSONObject user = request.user();
		if (user == null)
			return Answer.fail("Please log in first.");
		JSONObject order = state.find("Orders", "OrderID", request.longParam("OID", 0));
		if (order == null || order.getLong("UserID") != user.getLong("UserID"))
			return Answer.fail("No such order.");
		if (request.param("msg").trim().length() == 0)
			return Answer.fail("Please say what went wrong.");
		if (!order.has("Argues"))
			order.put("Argues", new JSONArray());
		order.getJSONArray("Argues").put(new JSONObject().put("ItemID", request.longParam("itemid", 0))
				.put("Msg", request.param("msg")).put("Date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date())));
		return Answer.ok("Your complaint has been sent.");
	}

	private static Answer defaultReceiver(State state, Request request) throws Exception {
		JSONObject user = request.user();
		if (user == null)
			return Answer.fail("Please log in first.");
		JSONObject receiver = defaultReceiver(state, user);
		if (receiver == null)
			return Answer.fail("You have no receiver yet.");
		return Answer.ok(new JSONObject().put("Receiver", receiver));
	}

	/** The user's receivers and the cities a new one may be in. */
	private static Answer receiverList(State state, Request request) throws Exception {
		JSONObject user = request.user();
		if (user == null)
			return Answer.fail("Please log in first.");
		JSONArray mine = new JSONArray();
		JSONArray receivers = state.list("Receivers");
		for (int i = 0; i < receivers.length(); i++)
			if (receivers.getJSONObject(i).getLong("UserID") == user.getLong("UserID"))
				mine.put(receivers.getJSONObject(i));
		return Answer.ok(new JSONObject().put("Receivers", mine).put("Cities", state.list("Cities")));
	}

	/** Saves a new receiver of the user; the first one becomes the default. */
	private static Answer addReceiver(State state, Request request) throws Exception {
		JSONObject user = request.user();
		if (user == null)
			return Answer.fail("Please log in first.");
		String name = request.param("Name").trim();
		String mobile = request.param("Mobile").trim();
		String phone = request.param("Phone").trim();
		String detail = request.param("Detail").trim();
		if (name.length() == 0 || detail.length() == 0 || mobile.length() + phone.length() == 0)
			return Answer.fail("Please give a name, a mobile or phone number and the address.");
		if (state.find("Cities", "CityID", request.intParam("CityID", 0)) == null)
			return Answer.fail("Please choose a city.");
		JSONObject receiver = new JSONObject().put("ReceiverID", (int) state.newId()).put("UserID", user.getLong("UserID"))
				.put("Name", name).put("Mobile", mobile).put("Phone", phone).put("Detail", detail)
				.put("CityID", request.intParam("CityID", 0)).put("IsDefault", defaultReceiver(state, user) == null);
		state.list("Receivers").put(receiver);
		return Answer.ok(new JSONObject().put("Receiver", receiver));
	}

	/** How many messages to the user have not been read. */
	private static Answer unreadCount(State state, Request request) throws Exception {
		JSONObject user = request.user();
		int count = 0;
		JSONArray messages = state.list("Messages");
		for (int i = 0; user != null && i < messages.length(); i++) {
			JSONObject message = messages.getJSONObject(i);
			if (message.optLong("ToUserID") == user.getLong("UserID") && !message.optBoolean("Read"))
				count++;
		}
		return Answer.ok(new JSONObject().put("Count", count));
	}

	/** The card payment plug-in, as many bytes as the state says. */
	private static Answer cardPlugin(State state) throws Exception {
		JSONObject plugin = state.object("CardPlugin");
		byte[] file = new byte[plugin.optInt("Size", 0)];
		for (int i = 0; i < file.length; i++)
			file[i] = (byte) (i * 31 + plugin.optString("Version").hashCode());
		return new Answer(200, "application/vnd.android.package-archive", file);
	}
}
