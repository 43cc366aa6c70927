/* Part of the stand-in backend (see StubServer): accounts, coupons and the pay list. */
package stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class AccountApi {
	/** The refusal of a password sent other than in a POST body, where no log keeps it. */
	private static final String POST_ONLY = "Send the password in a POST body";

	static void register(StubServer server) {
		State state = server.state;
		server.route("/passport/UserLogin", request -> {
			if (!request.method.equals("POST"))
				return Answer.fail(POST_ONLY);
			JSONObject account = state.find("Accounts", "UserName", request.param("u"));
			if (account == null || !account.optString("Password").equals(request.param("p")))
				return Answer.fail("Wrong user name or password");
			account.put("LoginStr", "session-" + state.newId());
			return Answer.ok(new JSONObject().put("LoginStr", account.getString("LoginStr")));
		});
		server.route("/passport/UserReg", request -> {
			if (!request.method.equals("POST"))
				return Answer.fail(POST_ONLY);
			String name = request.param("UserName").trim();
			if (name.length() == 0 || request.param("PassWord").length() == 0)
				return Answer.fail("User name and password are required");
			if (state.find("Accounts", "UserName", name) != null)
				return Answer.fail("The user name " + name + " is taken");
			String nickName = request.param("NickName").length() > 0 ? request.param("NickName") : name;
			JSONObject account = new JSONObject().put("UserID", state.newId()).put("UserName", name)
					.put("Password", request.param("PassWord")).put("NickName", nickName)
					.put("SrcCode", request.param("SrcCode")).put("LoginStr", "session-" + state.newId());
			state.list("Accounts").put(account);
			return Answer.json(new JSONObject().put("LoginStr", account.getString("LoginStr")), true,
					"Welcome, " + nickName);
		});
		server.route("/passport/UserPswEdit", request -> {
			JSONObject user = request.user();
			if (user == null)
				return Answer.fail("Please log in first");
			if (!request.method.equals("POST"))
				return Answer.fail(POST_ONLY);
			if (!user.optString("Password").equals(request.param("OldPassWord")))
				return Answer.fail("The old password is wrong");
			if (request.param("NewPassWord").length() == 0)
				return Answer.fail("The new password is empty");
			user.put("Password", request.param("NewPassWord"));
			return Answer.ok("The password is changed");
		});
		server.route("/passport/UserNameEdit", request -> {
			JSONObject user = request.user();
			String newName = request.param("NewUserName").trim();
			if (user == null)
				return Answer.fail("Please log in first");
			if (!user.optString("UserName").equals(request.param("UserName").trim()))
				return Answer.fail("The current user name is wrong");
			if (newName.length() == 0)
				return Answer.fail("The new user name is empty");
			if (state.find("Accounts", "UserName", newName) != null)
				return Answer.fail("The user name " + newName + " is taken");
			user.put("UserName", newName);
			return Answer.ok("The user name is changed");
		});

		server.route("/weshop/coupon/wsusercouponlist", request -> {
			JSONObject user = request.user();
			if (user == null)
				return Answer.fail("Please log in first");
			JSONArray held = new JSONArray();
			JSONArray offers = new JSONArray();
			String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			JSONArray coupons = state.list("Coupons");
			for (int i = 0; i < coupons.length(); i++) {
				JSONObject coupon = coupons.getJSONObject(i);
				if (coupon.optLong("UserID") != user.optLong("UserID"))
					continue;
				if (coupon.optBoolean("Offered"))
					offers.put(item(coupon));
				else if (!request.has("ft") || coupon.optString("EndDate", "9999").compareTo(today) >= 0)
					held.put(item(coupon));
			}
			// ft=-2: the held coupons still in date, unpaged.
			if (request.has("ft"))
				return Answer.ok(new JSONObject().put("Coupons", held));
			int size = Math.max(1, request.intParam("PageSize", 20));
			int pageCount = Math.max(1, (held.length() + size - 1) / size);
			int page = Math.max(1, Math.min(pageCount, request.intParam("CurrentPage", 1)));
			JSONArray slice = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(held.length(), page * size); i++)
				slice.put(held.get(i));
			JSONObject answer = new JSONObject().put("Coupons", slice)
					.put("PageInfo", new JSONObject().put("CurrentPage", page).put("PageCount", pageCount));
			// The offers waiting for an answer come once, with the first page.
			if (page == 1)
				answer.put("ExtraCoupons", offers);
			return Answer.ok(answer);
		});
		server.route("/weshop/coupon/WsDrawCoupon", request -> {
			JSONObject user = request.user();
			if (user == null)
				return Answer.fail("Please log in first");
			JSONObject code = state.find("CouponCodes", "Key", request.param("key").trim());
			if (code == null)
				return Answer.fail("No coupon has the code " + request.param("key"));
			if (code.optBoolean("Used"))
				return Answer.fail("The code " + code.getString("Key") + " has been used");
			code.put("Used", true);
			JSONObject coupon = new JSONObject(code.getJSONObject("Coupon").toString())
					.put("LogID", state.newId()).put("UserID", user.get("UserID")).put("Offered", false);
			state.list("Coupons").put(coupon);
			return Answer.json(new JSONObject().put("Coupon", item(coupon)), true, "The coupon is yours");
		});
		server.route("/weshop/coupon/WsAcceptCoupon", request -> answerOffer(state, request, true));
		server.route("/weshop/coupon/WsRejectCoupon", request -> answerOffer(state, request, false));

		server.route("/pay/PayGet", request -> {
			JSONObject user = request.user();
			if (user == null)
				return Answer.fail("Please log in first");
			JSONObject payable = null;
			JSONArray payables = state.list("Payables");
			for (int i = 0; i < payables.length() && payable == null; i++)
				if (payables.getJSONObject(i).optString("ActionID").equals(request.param("ActionID"))
						&& payables.getJSONObject(i).optString("SourceID").equals(request.param("SourceID")))
					payable = payables.getJSONObject(i);
			int payType = request.intParam("PayType", 0);
			if (payable == null)
				return Answer.fail("There is nothing to pay for this item");
			if (payType != 1 && payType != 2)
				return Answer.fail("Unknown payment type " + payType);
			long orderId = state.newId();
			JSONObject order = new JSONObject().put("OrderID", orderId).put("UserID", user.get("UserID"))
					.put("ActionID", payable.get("ActionID")).put("SourceID", payable.get("SourceID"))
					.put("PayType", payType).put("Amount", payable.getString("Amount")).put("Paid", false)
					.put("VerifyKey", Long.toHexString(orderId * 7919L + user.optLong("UserID")));
			state.list("PayOrders").put(order);
			String orderInfo = payType == 2 ? "TN" + orderId
					: "out_trade_no=\"" + orderId + "\"&subject=\"" + payable.getString("Title") + "\"&total_fee=\""
							+ payable.getString("Amount") + "\"";
			return Answer.ok(new JSONObject().put("OrderInfo", orderInfo).put("VerifyKey", order.getString("VerifyKey")));
		});
	}

	/** Accepts (the offer becomes a held coupon) or rejects (it is removed) the user's pending offer. */
	private static Answer answerOffer(State state, Request request, boolean accept) throws Exception {
		JSONObject user = request.user();
		if (user == null)
			return Answer.fail("Please log in first");
		JSONArray coupons = state.list("Coupons");
		for (int i = 0; i < coupons.length(); i++) {
			JSONObject coupon = coupons.getJSONObject(i);
			if (coupon.optString("LogID").equals(request.param("logId")) && coupon.optBoolean("Offered")
					&& coupon.optLong("UserID") == user.optLong("UserID")) {
				if (accept)
					coupon.put("Offered", false);
				else
					coupons.remove(i);
				return Answer.ok(accept ? "Accepted" : "Rejected");
			}
		}
		return Answer.fail("This offer is no longer open");
	}

	/** A coupon as the app reads it: a pending offer carries its LogID as ID, a held one 0. */
	private static JSONObject item(JSONObject coupon) throws Exception {
		JSONObject item = new JSONObject().put("ID", coupon.optBoolean("Offered") ? coupon.getLong("LogID") : 0);
		for (String key : new String[] { "Type", "Title", "StartDate", "EndDate", "SubTitle", "Limit", "Price",
				"Unit", "Quantity", "Action" })
			if (coupon.has(key))
				item.put(key, coupon.get(key));
		return item;
	}
}
