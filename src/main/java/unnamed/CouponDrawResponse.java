package unnamed;

import org.json.JSONObject;

/** The answer to drawing a coupon by its code: the status and, on success, the coupon drawn. */
public final class CouponDrawResponse {
	public JsonStatusResult status;
	public CouponItem drawResult;

	public CouponDrawResponse(JSONObject answer) {
		status = new JsonStatusResult(answer.optJSONObject("StatusInfo"));
		if (answer.optJSONObject("Coupon") != null)
			drawResult = new CouponItem(answer.optJSONObject("Coupon"));
	}
}
