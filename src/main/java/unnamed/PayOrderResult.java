package unnamed;

import org.json.JSONObject;

/** The server's payment order: the order data handed to the payment service, and the key to verify its result. */
public final class PayOrderResult {
	public JsonStatusResult status;
	/** For the wallet, the order string; for the bank card, the transaction number; null when none came. */
	public String orderInfo;
	public String verifyKey;

	public PayOrderResult(JSONObject answer) {
		status = new JsonStatusResult(answer.optJSONObject("StatusInfo"));
		orderInfo = answer.optString("OrderInfo", null);
		verifyKey = answer.optString("VerifyKey", null);
	}
}
