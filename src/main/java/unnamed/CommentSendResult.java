package unnamed;

import org.json.JSONObject;

/** The answer to a posted comment: its status and, on success, the comment as stored. */
public class CommentSendResult {
	public JsonStatusResult status;
	public CommentItem comment;

	public CommentSendResult(JsonResponse answer) {
		status = new JsonStatusResult(answer.getObject("StatusInfo"));
		JSONObject stored = answer.getObject("Comment");
		if (stored != null)
			comment = new CommentItem(stored);
	}
}
