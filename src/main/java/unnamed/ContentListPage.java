package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** One page of a content list: its content entries or, when it has none, its record entries. */
public class ContentListPage {
	public ActionResult result;
	public ArrayList<ContentEntry> contentEntries = new ArrayList<ContentEntry>();
	public ArrayList<RecordEntry> recordEntries = new ArrayList<RecordEntry>();
	public int pageCount;

	public ContentListPage(JsonResponse answer) {
		result = new ActionResult(answer.getObject("StatusInfo"));
		pageCount = answer.optInt("PageCount");
		JSONArray list = answer.optJSONArray("Contents");
		for (int i = 0; list != null && i < list.length(); i++)
			contentEntries.add(new ContentEntry(list.optJSONObject(i)));
		list = answer.optJSONArray("Records");
		for (int i = 0; list != null && i < list.length(); i++)
			recordEntries.add(new RecordEntry(list.optJSONObject(i)));
	}
}
