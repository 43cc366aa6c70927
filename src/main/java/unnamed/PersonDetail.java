package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** The detail of one source (a person or a content) and the result of asking for it. */
public class PersonDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	public ActionResult result;
	public ContentEntry person;

	public PersonDetail(JsonResponse answer) {
		result = new ActionResult(answer.getObject("StatusInfo"));
		JSONObject detail = answer.getObject("Detail");
		person = new ContentEntry(detail != null ? detail : new JSONObject());
	}
}
