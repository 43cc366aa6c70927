package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A list of the user's coupons: one page (with its page info) or the whole filtered list. */
public final class CouponListResponse {
	/** Where a page stands: its number, from 1, and how many pages there are. */
	public static final class PageInfo {
		public int currentPage;
		public int pageCount;

		PageInfo(JSONObject page) {
			currentPage = page.optInt("CurrentPage");
			pageCount = page.optInt("PageCount");
		}
	}

	public JsonStatusResult status;
	public ArrayList coupons;
	/** Coupons sent beside the page, shown after it; null when none came. */
	public ArrayList extraCoupons;
	/** Null when the answer is not paged. */
	public PageInfo pageInfo;

	public CouponListResponse(JSONObject answer) {
		status = new JsonStatusResult(answer.optJSONObject("StatusInfo"));
		coupons = items(answer.optJSONArray("Coupons"));
		if (answer.optJSONArray("ExtraCoupons") != null)
			extraCoupons = items(answer.optJSONArray("ExtraCoupons"));
		if (answer.optJSONObject("PageInfo") != null)
			pageInfo = new PageInfo(answer.optJSONObject("PageInfo"));
	}

	private static ArrayList items(JSONArray array) {
		ArrayList list = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			list.add(new CouponItem(array.optJSONObject(i)));
		return list;
	}
}
