/*
 * Exercises the comment list screen and the evaluation screen, both opened as BaseActivity from an
 * ActionItem extra with helpers imported from WeShopShopsTest. The first test seeds comments and
 * then goes through filtering, paging, sending, replying and a refused send while logged out. It
 * ends with a hand-off to the evaluation screen, whose result code reloads the list. The second
 * evaluates an order: a refused empty submit, albums supplied mid-test by registering Media, a
 * photo upload whose end is found through thread-pool numbers, and a submit that finishes the
 * order on the server.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.WeShopShopsTest.*;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import cn.zhui.client3692580.component.XListView;
import cn.zhui.client3692580.view.WeShopCommentListView;
import cn.zhui.client3692580.view.WeShopEvaluationView;

/** The comment list, and the evaluation that comments or finishes an order. */
public class WeShopCommentsTest extends ServerTestCase {
	/** The device's photo albums: one, "b1". */
	public static class Media extends ContentProvider {
		public boolean onCreate() { return true; }
		/**
		 * Any query returns one row holding b1, whatever the URI or selection. The row has one
		 * value, so the projection must name exactly one column.
		 */
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			MatrixCursor c = new MatrixCursor(p);
			c.addRow(new Object[] { "b1" });
			return c;
		}
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	/**
	 * Index 0 is the newest loaded comment; a sent comment appears there.
	 */
	static String content(WeShopCommentListView v, int i) {
		return ((CommentItem) WeShopCommentListView.getComments(v).get(i)).content;
	}

	@Test
	public void commentsFilterSendReplyRefuseAndReloadOn222() throws Exception {
		AppConfig.loginString = "demo-session";
		// The nineteen seeded comments join those the server already holds. That fills a first
		// page of 20 with one left for paging, and c18, the last added, comes first.
		for (int i = 0; i < 19; i++)
			server.state.list("Comments").put(new JSONObject().put("CommentID", 100 + i).put("TargetType", 1)
					.put("TargetID", 1).put("UserID", 2).put("Content", "c" + i));
		ActionItem item = new ActionItem();
		item.type = 230;
		item.url = "/weshop/comment/WsCommentList.json?ZID=0&TargetType=1&TargetID=1";
		BaseActivity a = open(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item));
		ListView list = a.findViewById(R.id.comment_list);
		WeShopCommentListView v = (WeShopCommentListView) list.getParent();
		waitUntil(() -> WeShopCommentListView.getComments(v).size() == 20);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Lily", text(row, R.id.comment_name));
		assertEquals("c18", text(row, R.id.comment_content));

		// Mine: none yet, so a toast and the same list, which still pages on.
		a.findViewById(R.id.comment_filter).performClick();
		waitUntil(() -> "No comments yet".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(20, WeShopCommentListView.getComments(v).size());
		assertFalse(WeShopCommentListView.getProgressDialog(v).isShowing());
		((XListView) list).startLoadMore();
		// Loading more adds the remaining comment and marks the last page.
		waitUntil(() -> WeShopCommentListView.getComments(v).size() == 21 && ((XListView) list).isLastPage);

		EditText input = a.findViewById(R.id.comment_input);
		input.setText("Great tea");
		a.findViewById(R.id.comment_send).performClick();
		waitUntil(() -> WeShopCommentListView.getComments(v).size() == 22);
		assertEquals("Great tea", content(v, 0));
		assertEquals("", input.getText().toString());

		a.findViewById(R.id.comment_filter).performClick();
		// The relayout must happen between the data change and the looper run, so layOutWhen comes
		// before waitUntil.
		layOutWhen(list, () -> WeShopCommentListView.getComments(v).size() == 1); // before the refresh
		waitUntil(() -> WeShopCommentListView.getComments(v).size() == 1);
		assertEquals(R.drawable.comment_filter_mine,
				shadowOf(((ImageView) a.findViewById(R.id.comment_filter)).getDrawable()).getCreatedFromResId());

		// Tapping a row fills the input with a reply prefix for that comment's author.
		list.performItemClick(null, 0, 0);
		assertEquals("Reply to Demo:", input.getText().toString());
		input.append(" thanks");
		a.findViewById(R.id.comment_send).performClick();
		waitUntil(() -> WeShopCommentListView.getComments(v).size() == 2);
		// The server links the reply to the tapped comment through its ReplyID.
		JSONObject reply = server.state.find("Comments", "Content", "Reply to Demo: thanks");
		assertEquals(server.state.find("Comments", "Content", "Great tea").getLong("CommentID"), reply.getLong("ReplyID"));

		AppConfig.loginString = "";
		input.setText("Anyone?");
		a.findViewById(R.id.comment_send).performClick();
		waitDialog("Please log in first.");
		// A refused list says why (back to all, then mine needs the login)
		AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
		// Switching back to all still loads 20, while switching to mine needs the login and raises
		// a new dialog. Comparing with refused tells the new dialog from the earlier one.
		a.findViewById(R.id.comment_filter).performClick();
		waitUntil(() -> WeShopCommentListView.getComments(v).size() == 20);
		a.findViewById(R.id.comment_filter).performClick();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != refused);
		waitDialog("Please log in first.");
		assertFalse(WeShopCommentListView.getProgressDialog(v).isShowing());

		// A comment with photos is written on the evaluation screen, which answers 222.
		AppConfig.loginString = "demo-session";
		// The photo button starts the evaluation screen. Its submit finishes with result 222, and
		// delivering that result here reloads the list, now 3 long.
		a.findViewById(R.id.comment_photo).performClick();
		Intent evaluation = started(a);
		BaseActivity e = open(evaluation);
		((EditText) e.findViewById(R.id.evaluation_text)).setText("With photos later");
		e.findViewById(R.id.evaluation_submit).performClick();
		waitUntil(e::isFinishing);
		assertEquals(222, shadowOf(e).getResultCode());
		shadowOf(a).receiveResult(evaluation, 222, null);
		waitUntil(() -> WeShopCommentListView.getComments(v).size() == 3);
		assertEquals("With photos later", content(v, 0));
	}

	@Test
	public void evaluationFinishesOrderWithPhoto() throws Exception {
		AppConfig.loginString = "demo-session";
		// The controller is kept so the activity can be paused and resumed later. actionParam
		// names item 2 of order 501.
		ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class, intent("&itemid=2&OID=501"))
				.setup();
		BaseActivity a = c.get();
		WeShopEvaluationView v = (WeShopEvaluationView) a.findViewById(R.id.evaluation_text).getParent().getParent();
		a.findViewById(R.id.evaluation_submit).performClick();
		assertEquals(a.getString(R.string.WeShopEvaluationSureToRefund), ShadowToast.getTextOfLatestToast());
		// Before any provider is registered, adding a photo shows a dialog instead of opening the
		// picker.
		a.findViewById(R.id.evaluation_add_pic).performClick();
		waitDialog(a.getString(R.string.EmptyPhotoTipString));

		// Photos taken meanwhile: the screen reads the albums again when shown again.
		Robolectric.setupContentProvider(Media.class, "media");
		// Pausing and resuming makes the screen read the albums again, now from Media.
		c.pause().resume();
		a.findViewById(R.id.evaluation_add_pic).performClick();
		Intent picker = shadowOf(a).getNextStartedActivity();
		assertEquals(200007, ((ActionItem) picker.getSerializableExtra("ActionItem")).type);
		assertEquals("b1", picker.getSerializableExtra("CoverInfo"));
		// Taking the pool number before the upload lets poolsAfter spot the pool the upload
		// creates and wait until it has ended.
		int pool = poolNumber();
		File photo = File.createTempFile("photo", ".jpg");
		Files.write(photo.toPath(), new byte[] { 1, 2, 3 });
		// Two pictures come back, but only one is uploaded and only one id reaches the order, so
		// the one with id 0 and an empty path is skipped.
		ArrayList<AlbumPhoto> pics = new ArrayList<>();
		pics.add(new AlbumPhoto(1, photo.getPath()));
		pics.add(new AlbumPhoto(0, ""));
		shadowOf(a).receiveResult(picker, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", pics));
		assertEquals(View.VISIBLE, a.findViewById(R.id.evaluation_pics).getVisibility());
		waitUntil(() -> WeShopEvaluationView.getUploadedPics(v).size() == 1);
		waitUntil(() -> !poolsAfter(pool)); // the upload's pool ends with it

		EditText text = a.findViewById(R.id.evaluation_text);
		text.setText("Arrived fine");
		// For this text the word-limit string is shown with # replaced by 128.
		assertEquals(a.getString(R.string.WeShopEvaluationWordLimems).replace("#", "128"), text(a.getWindow().getDecorView(), R.id.evaluation_count));
		a.findViewById(R.id.evaluation_submit).performClick();
		waitUntil(a::isFinishing);
		// On success the screen finishes with result 60235. The server order is Finished, with the
		// message and one picture id.
		assertEquals(60235, shadowOf(a).getResultCode());
		assertEquals(a.getString(R.string.ReplyOk), ShadowToast.getTextOfLatestToast());
		JSONObject order = server.state.find("Orders", "OrderID", 501);
		assertEquals("Finished", order.getString("Status"));
		assertEquals("Arrived fine", order.getJSONObject("Evaluation").getString("Msg"));
		assertEquals(1, order.getJSONObject("Evaluation").getJSONArray("PicIds").length());

		// An order already finished is refused, and the screen stays.
		BaseActivity b = open(intent("&itemid=3&OID=502"));
		((EditText) b.findViewById(R.id.evaluation_text)).setText("Again");
		// The server refuses order 502, and the screen shows its message in a dialog and stays
		// open.
		b.findViewById(R.id.evaluation_submit).performClick();
		waitDialog("Only a paid order can be received.");
		assertFalse(b.isFinishing());
	}

	static Intent intent(String actionParam) {
		ActionItem item = new ActionItem();
		item.type = 231;
		item.actionParam = actionParam;
		return new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
	}
}
