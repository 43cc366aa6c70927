package unnamed;

import org.json.JSONObject;

/** How one shop's shipping came out: code 1 is a fee, -1 and 0 a message instead of one. */
public final class ShippingFeeResult {
	public int code;
	public String message;
	public Detail detail;

	public ShippingFeeResult(JSONObject json) {
		code = json.optInt("Code");
		message = json.optString("Message");
		JSONObject d = json.optJSONObject("Detail");
		if (d != null)
			detail = new Detail(d.optString("Text"), d.optString("Amount"));
	}

	/** The fee as shown and as a decimal amount. */
	public static final class Detail {
		private final String text;
		public final String amount;

		Detail(String text, String amount) {
			this.text = text;
			this.amount = amount;
		}

		public String getText() {
			return text;
		}
	}
}
