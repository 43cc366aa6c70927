package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** One comment or reply, as a row of the comment list shows it. */
public class CommentItem {
	public long id;
	public long userId;
	public String nickName;
	public String avatarUrl;
	/** 1 male, 2 female, 0 not told. */
	public int gender;
	public String time;
	public String content;
	public int likeCount;
	public int replyCount;
	/** Picture URLs. */
	public ArrayList<String> pictures = new ArrayList<String>();

	public CommentItem(JSONObject json) {
		id = json.optLong("CommentID");
		userId = json.optLong("UserID");
		nickName = json.optString("NickName");
		avatarUrl = json.optString("Avatar");
		gender = json.optInt("Gender");
		time = json.optString("Time");
		content = json.optString("Content");
		likeCount = json.optInt("LikeCount");
		replyCount = json.optInt("ReplyCount");
		JSONArray pics = json.optJSONArray("Pics");
		for (int i = 0; pics != null && i < pics.length(); i++)
			pictures.add(pics.optString(i));
	}
}
