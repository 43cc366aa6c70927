package unnamed;

/** The answer to an order submit: the trades made, and whether and how they are to be paid. */
public final class CartSubmitResponse {
	public JsonStatusResult result;
	public boolean needPay;
	/** The trade ids, comma separated. */
	public String tids;
	/** The pay methods as a JSON array of {"Name", "Type"}. */
	public String payTypeList;

	public CartSubmitResponse(JsonResponse json) {
		result = new JsonStatusResult(json.getObject("StatusInfo"));
		needPay = json.optBoolean("NeedPay");
		tids = json.optString("TIDs");
		payTypeList = String.valueOf(json.optJSONArray("PayTypeList"));
	}
}
