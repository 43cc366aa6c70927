/*
 * Pages through the comments on a target with XListView's load-more and lets the user write
 * comments and replies. The constructor inflates and finds the views. bind stores the activity and
 * action, keeps a copy of the action's URL, sets the adapter and listeners, registers an
 * activity-result listener and posts a CommentListRefreshTask. loadComments fetches page pageIndex
 * + 1 on a new thread and posts the result to showPage. showPage replaces the list for page 1,
 * appends for later pages, and records the page index and count from the answer. startReply stores
 * the reply prefix, comment id and user id, which are read back through the static accessors.
 */
package cn.zhui.client3692580.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import cn.zhui.client3692580.component.XListView;
import unnamed.ActionItem;
import unnamed.CommentItem;
import unnamed.CommentListActivityResultListener;
import unnamed.CommentListAdapter;
import unnamed.CommentListLoader;
import unnamed.CommentListRefreshTask;
import unnamed.CommentListReloadTask;
import unnamed.CommentSendTask;
import unnamed.Logger;
import unnamed.PageResult;

import java.util.ArrayList;

/**
 * The comments on a shop or goods, 20 a page: all of them or only the user's own. A comment, or a
 * reply to the comment tapped, is written below the list; the camera opens the evaluation screen
 * to comment with photos.
 */
public class WeShopCommentListView extends LinearLayout {
	private BaseActivity activity;
	/** Its url is the list's, with "&self=1" while only the user's own are shown. */
	private ActionItem actionItem;
	/**
	 * A copy of actionItem.url taken in bind; openEvaluation splits this copy, while loadComments
	 * reads actionItem.url each time.
	 */
	private String baseUrl;
	/**
	 * Tied to the constructing thread's looper; results from the loader threads are posted through
	 * it.
	 */
	private final Handler handler = new Handler();
	private final InputMethodManager inputMethodManager;
	private final XListView listView;
	private final ImageView filterButton;
	private final EditText commentInput;
	private final View photoButton;
	private final View sendButton;
	/**
	 * Created once per bind; the filter button shows it before starting the loader.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Page 1 replaces its contents and later pages are appended.
	 */
	private final ArrayList comments = new ArrayList();
	private BaseAdapter adapter;
	/**
	 * The last page shown, 0 when none, so the next load asks for pageIndex + 1.
	 */
	private int pageIndex;
	private int pageCount;
	private boolean selfOnly;
	/** Put before a reply in the input; null until a comment is tapped. */
	private String replyPrefix;
	/**
	 * Stays 0 until startReply or setReplyCommentId sets it.
	 */
	private long replyCommentId;
	private long replyUserId;

	public WeShopCommentListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.weshop_comment_list, this);
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		listView = (XListView) findViewById(R.id.comment_list);
		filterButton = (ImageView) findViewById(R.id.comment_filter);
		commentInput = (EditText) findViewById(R.id.comment_input);
		photoButton = findViewById(R.id.comment_photo);
		sendButton = findViewById(R.id.comment_send);
	}

	public void bind(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		this.actionItem = actionItem;
		baseUrl = actionItem.url;
		// Built here rather than in the constructor because it needs the activity.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.tips_loading));
		adapter = new CommentListAdapter(this);
		listView.setAdapter(adapter);
		// XListView calls a CommentListReloadTask when the user asks for more.
		listView.setOnLoadMoreListener(new CommentListReloadTask(this));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only rows holding a CommentItem start a reply; any other row, or a null item,
				// fails the instanceof check and is ignored.
				if (parent.getItemAtPosition(position) instanceof CommentItem)
					startReply((CommentItem) parent.getItemAtPosition(position));
			}
		});
		filterButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is shown on the UI thread before the loader thread starts.
				progressDialog.show();
				new Thread(new CommentListLoader(WeShopCommentListView.this)).start();
			}
		});
		sendButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sending runs on its own thread, off the UI thread.
				new Thread(new CommentSendTask(WeShopCommentListView.this)).start();
			}
		});
		photoButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openEvaluation();
			}
		});
		// The listener is given this view and receives the activity's results, including the one
		// requested by openEvaluation.
		activity.addActivityResultListener(new CommentListActivityResultListener(this));
		// The first load is posted, so it runs after bind returns.
		handler.post(new CommentListRefreshTask(this));
	}

	/** Puts "Reply to <name>:" in the input; the reply goes to that comment while the words stay. */
	private void startReply(CommentItem comment) {
		// The prefix is built from a format string with the comment's nickname.
		replyPrefix = activity.getString(R.string.comment_reply_prefix, comment.nickName);
		replyCommentId = comment.id;
		replyUserId = comment.userId;
		commentInput.setText(replyPrefix);
		// Puts the caret after the prefix, so typing continues the reply.
		commentInput.setSelection(replyPrefix.length());
		commentInput.requestFocus();
	}

	/** Opens the evaluation screen for a comment with photos on the same target; it answers 222. */
	private void openEvaluation() {
		// The URL must split into at least three parts on "&"; e.g. "list?x&a=1&b=2" gives
		// "&a=1&b=2" below, and fewer parts throw ArrayIndexOutOfBoundsException.
		String[] params = baseUrl.split("&");
		ActionItem item = new ActionItem();
		item.type = 231;
		item.isComment = true;
		// Only the second and third parts are passed on; any later parts are dropped.
		item.actionParam = "&" + params[1] + "&" + params[2];
		activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", item), 60234);
	}

	/** Loads the page after the last one loaded, on its own thread; page 1 replaces the list. */
	public static void loadComments(final WeShopCommentListView view) {
		// The page is chosen on the calling thread before the thread starts: after page 2 is shown
		// it asks for 3, and after reloadComments it asks for 1.
		final int page = view.pageIndex + 1;
		new Thread(new Runnable() {
			@Override
			public void run() {
				PageResult result = null;
				try {
					// Fetches 20 comments per page.
					result = Logger.fetchComments(view.activity, view.actionItem.url, page, 20);
				} catch (Exception e) {
					// A failure leaves result null, which showPage reports as a network error.
					e.printStackTrace();
				}
				final PageResult answer = result;
				view.handler.post(new Runnable() {
					@Override
					public void run() {
						view.showPage(answer);
					}
				});
			}
		}).start();
	}

	private void showPage(PageResult result) {
		// On failure the load-more spinner is stopped before the dialog, so the list does not stay
		// stuck loading.
		if (result == null || !result.status.success) {
			listView.stopLoadMore();
			showError(this, activity, result == null ? activity.getString(R.string.err_network) : result.status.message);
			return;
		}
		// Decided by the page the server reports, so a page-1 answer always replaces the old
		// comments.
		if (result.page.pageIndex == 1)
			comments.clear();
		comments.addAll(result.items);
		// The server's page index and count replace the local ones, and the next load builds on
		// them.
		pageIndex = result.page.pageIndex;
		pageCount = result.page.pageCount;
		// E.g. page 3 of 3 gives true; a page-1 answer with a count of 0 also gives true.
		listView.isLastPage = pageIndex >= pageCount;
		listView.stopLoadMore();
		// Called after the list data changes, so the adapter redraws from the new comments.
		adapter.notifyDataSetChanged();
	}

	/** Loads the list again from page 1. */
	public static void reloadComments(WeShopCommentListView view) {
		// Zeroing the index makes the next load ask for page 1, which showPage then uses to
		// replace the list.
		view.pageIndex = 0;
		loadComments(view);
	}

	public static void showError(WeShopCommentListView view, BaseActivity activity, String message) {
		// With a null listener the OK button only closes the dialog.
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.common_ok, null).show();
	}

	public static ActionItem getActionItem(WeShopCommentListView view) {
		return view.actionItem;
	}

	public static BaseActivity getActivity(WeShopCommentListView view) {
		return view.activity;
	}

	public static BaseAdapter getAdapter(WeShopCommentListView view) {
		return view.adapter;
	}

	public static String getBaseUrl(WeShopCommentListView view) {
		return view.baseUrl;
	}

	public static EditText getCommentInput(WeShopCommentListView view) {
		return view.commentInput;
	}

	public static ArrayList getComments(WeShopCommentListView view) {
		return view.comments;
	}

	public static ImageView getFilterButton(WeShopCommentListView view) {
		return view.filterButton;
	}

	public static Handler getHandler(WeShopCommentListView view) {
		return view.handler;
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
		return view.inputMethodManager;
	}

	public static int getPageCount(WeShopCommentListView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopCommentListView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static int getPageIndex(WeShopCommentListView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(WeShopCommentListView view, int pageIndex) {
		view.pageIndex = pageIndex;
	}

	/** The list, which stops offering more once isLastPage is set. */
	public static XListView getListView(WeShopCommentListView view) {
		return view.listView;
	}

	public static ProgressDialog getProgressDialog(WeShopCommentListView view) {
		return view.progressDialog;
	}

	public static String getReplyPrefix(WeShopCommentListView view) {
		return view.replyPrefix;
	}

	public static long getReplyCommentId(WeShopCommentListView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView view, long id) {
		view.replyCommentId = id;
	}

	public static long getReplyUserId(WeShopCommentListView view) {
		return view.replyUserId;
	}

	public static void setReplyUserId(WeShopCommentListView view, long id) {
		view.replyUserId = id;
	}

	public static boolean isSelfOnly(WeShopCommentListView view) {
		return view.selfOnly;
	}

	public static void setSelfOnly(WeShopCommentListView view, boolean selfOnly) {
		view.selfOnly = selfOnly;
	}
}
