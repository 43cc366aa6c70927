package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** One page of a paged answer: its status, where it is in the paging, and its items. */
public class PageResult {
	/** Where a page is: its number (from 1) and the number of pages. */
	public static class Page {
		public int pageIndex;
		public int pageCount;

		public Page(JSONObject json) {
			pageIndex = json.optInt("PageIndex", 1);
			pageCount = json.optInt("PageCount", 1);
		}
	}

	public JsonStatusResult status;
	public Page page;
	/** The page's items; filled by the caller, which knows their type. */
	public ArrayList items = new ArrayList();

	public PageResult(JsonResponse answer) {
		status = new JsonStatusResult(answer.getObject("StatusInfo"));
		JSONObject page = answer.getObject("Page");
		this.page = new Page(page != null ? page : new JSONObject());
	}
}
