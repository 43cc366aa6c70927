package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import cn.zhui.client3692580.R;

/** Logging, the app's common dialogs, and the server calls whose answers become models. */
public final class Logger {
	private static final String TAG = "Zhui";

	public static void log(String message) {
		log(TAG, message);
	}

	public static void log(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	public static void error(String tag, String message, Throwable error) {
		Log.e(tag, message, error);
	}

	/** Shows a spinning progress dialog and returns it. */
	public static ProgressDialog showProgress(Context context, CharSequence title, CharSequence message,
			boolean cancelable) {
		return ProgressDialog.show(context, title, message, false, cancelable);
	}

	/** Shows a message with an OK button. */
	public static void showAlert(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(R.string.common_ok, null).show();
	}

	/**
	 * The full URL of the image at the given size in pixels; a path is taken from the server, and 0
	 * leaves that side free.
	 */
	public static String resolveImageUrl(Context context, String url, int width, int height) {
		if (url == null || url.length() == 0)
			return url;
		if (url.startsWith("/"))
			url = AppConfig.getBaseUrl(context, "") + url;
		if (width <= 0 && height <= 0)
			return url;
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
	}

	/** The module page with the given id; params is a raw "&k=v" tail. Throws when the server cannot be read. */
	public static ModulePage loadModulePage(Context context, int moduleId, String params) throws Exception {
		return new ModulePage(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/content/ModulePage."
				+ AppConfig.pageExtension + "?ModuleID=" + moduleId + params + AppConfig.getCommonParams(context), 0,
				false, false));
	}

	/**
	 * One page (from 1) of a module's content list; a page size of 0 leaves it to the server, and query is
	 * a raw "&k=v" tail.
	 */
	public static ContentListPage fetchListPage(Context context, int moduleId, String keyword, int pageIndex,
			int pageSize, String query) throws Exception {
		return new ContentListPage(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/content/ListPage."
				+ AppConfig.pageExtension + "?ModuleID=" + moduleId + "&Keyword=" + java.net.URLEncoder.encode(keyword)
				+ "&PageIndex=" + pageIndex + "&PageSize=" + pageSize + query + AppConfig.getCommonParams(context), 0,
				false, false));
	}

	/**
	 * The detail of a source of the given type, from the given server ("" for the configured one); params
	 * and extra are raw "&k=v" tails, and pictures in it are sized to imageWidth.
	 */
	public static PersonDetail loadPersonDetail(Context context, String sourceId, int type, String keyword,
			String params, int pageIndex, int pageSize, String server, String extra, int imageWidth, ActionItem item,
			boolean useCache) throws Exception {
		return new PersonDetail(HttpClient.request(context, AppConfig.getBaseUrl(context, server) + "/content/Detail."
				+ AppConfig.pageExtension + "?SourceID=" + java.net.URLEncoder.encode(sourceId) + "&Type=" + type
				+ "&ZID=" + item.zid + "&ActionID=" + item.actionId + "&Keyword=" + java.net.URLEncoder.encode(keyword)
				+ "&PageIndex=" + pageIndex + "&PageSize=" + pageSize + "&ImageWidth=" + imageWidth + params + extra
				+ AppConfig.getCommonParams(context), 0, useCache, false));
	}

	/**
	 * One page (from 1) of the nearby shops of an area (0 = all) whose name holds the keyword ("" = any),
	 * nearest to the user's location first.
	 */
	public static AroundShopsResponse fetchAroundShops(Context context, int areaId, String keyword, int pageIndex,
			int pageSize) throws Exception {
		return new AroundShopsResponse(HttpClient.request(context, AppConfig.getBaseUrl(context, "")
				+ "/weshop/shop/WsAroundShops." + AppConfig.pageExtension + "?AreaID=" + areaId + "&Keyword="
				+ java.net.URLEncoder.encode(keyword, "UTF-8") + "&PageIndex=" + pageIndex + "&PageSize=" + pageSize
				+ AppConfig.getCommonParams(context), 0, false, false));
	}

	/** One page (from 1) of the comments that the comment list's URL names (a "/path" is on the server). */
	public static PageResult fetchComments(Context context, String url, int pageIndex, int pageSize) throws Exception {
		if (url.startsWith("/"))
			url = AppConfig.getBaseUrl(context, "") + url;
		JsonResponse answer = HttpClient.request(context, url + "&PageIndex=" + pageIndex + "&PageSize=" + pageSize
				+ AppConfig.getCommonParams(context), 0, false, false);
		PageResult result = new PageResult(answer);
		org.json.JSONArray comments = answer.optJSONArray("Comments");
		for (int i = 0; comments != null && i < comments.length(); i++)
			result.items.add(new CommentItem(comments.getJSONObject(i)));
		return result;
	}

	/**
	 * Posts a comment on the target, or a reply to a comment when the reply ids are not 0. extraParams, a raw
	 * "&k=v" tail, may name the target instead of the ids; picIds are uploaded pictures ("7,9,").
	 */
	public static CommentSendResult postComment(Context context, long targetType, String content,
			long replyCommentId, long replyUserId, long targetId, String picIds, String extraParams) throws Exception {
		return new CommentSendResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "")
				+ "/weshop/comment/WsCommentPost." + AppConfig.pageExtension + "?TargetType=" + targetType
				+ "&TargetID=" + targetId + "&ReplyID=" + replyCommentId + "&ReplyUserID=" + replyUserId + "&Content="
				+ java.net.URLEncoder.encode(content, "UTF-8") + "&PicIds=" + java.net.URLEncoder.encode(picIds, "UTF-8")
				+ extraParams + AppConfig.getCommonParams(context), 0, false, false));
	}

	/** One page (from 1) of what the user's friends have lately written. */
	public static FriendDynamicResult loadFriendDynamics(Context context, int pageIndex, int pageSize)
			throws Exception {
		return new FriendDynamicResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "")
				+ "/weshop/user/WsFriendDynamics." + AppConfig.pageExtension + "?PageIndex=" + pageIndex + "&PageSize="
				+ pageSize + AppConfig.getCommonParams(context), 0, false, false));
	}

	/** One page of the user's orders; the action's parameters choose which. */
	public static OrderListResult loadOrderGroups(Context context, String actionParam, int pageSize, int page)
			throws Exception {
		return new OrderListResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderList."
				+ AppConfig.pageExtension + "?PageSize=" + pageSize + "&CurrentPage=" + page + actionParam
				+ AppConfig.getCommonParams(context), 0, true, false));
	}

	/** The user's default receiver address; an exception when there is none. */
	public static ReceiverAddress loadDefaultReceiver(Context context) throws Exception {
		JsonResponse json = HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/receiver/WsReceiverDefault."
				+ AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context), 0, true, false);
		JsonStatusResult status = new JsonStatusResult(json.getObject("StatusInfo"));
		if (!status.success)
			throw new Exception(status.message);
		return new ReceiverAddress(json.getObject("Receiver"));
	}

	/**
	 * What a link in a page means: "action:N" is the configuration's action N, "actiongroup:N"
	 * the group with id N; "actionitems:N" is acted on here: the group N is fetched from the server
	 * and opened (ListItemOpener). Any other URL loads in the web view.
	 */
	public static UrlAction handleUrl(final Context context, String url) {
		UrlAction action = new UrlAction();
		int colon = url.indexOf(':');
		String scheme = colon < 0 ? "" : url.substring(0, colon).toLowerCase();
		action.value = url.substring(colon + 1);
		if (scheme.equals("action")) {
			action.type = ActionType.ACTION;
		} else if (scheme.equals("actiongroup")) {
			action.type = ActionType.ACTIONGROUP;
		} else if (scheme.equals("actionitems")) {
			action.type = ActionType.ACTIONITEMS;
			final String groupId = action.value;
			new Thread(new Runnable() {
				public void run() {
					try {
						JsonResponse json = HttpClient.request(context, AppConfig.getBaseUrl(context, "")
								+ "/home/ActionGroup." + AppConfig.pageExtension + "?GroupID=" + groupId
								+ AppConfig.getCommonParams(context), 0, false, false);
						if (new JsonStatusResult(json.getObject("StatusInfo")).success)
							new android.os.Handler(android.os.Looper.getMainLooper())
									.post(new ListItemOpener(context, new ActionGroup(json.getObject("Group"))));
					} catch (Exception e) {
						error("ZhuiDebug", "action group " + groupId, e);
					}
				}
			}).start();
		} else {
			action.type = ActionType.LINK;
			action.loadInWebView = true;
		}
		return action;
	}

	/**
	 * The form of the action; params is a raw "&k=v" tail. Throws when the server cannot be read.
	 */
	public static FormShowList loadFormShowList(Context context, int zid, int actionId, String sourceId,
			String params, ActionItem item, boolean useCache) throws Exception {
		return new FormShowList(HttpClient.request(context, AppConfig.getBaseUrl(context, item.serverType)
				+ "/action/FormShowList." + AppConfig.pageExtension + "?ZID=" + zid + "&ActionID=" + actionId
				+ "&SourceID=" + java.net.URLEncoder.encode(sourceId) + params + AppConfig.getCommonParams(context),
				item.cacheTime, useCache, false));
	}

	/**
	 * Runs a form action: url is the action's own address ("/path" taken from the server; "" for
	 * /action/FormAction), parameters a raw "&k=v" tail; postData, when not empty, is POSTed as the
	 * form's values. The answer is the page to show next.
	 */
	public static FormShowList requestAction(Context context, String url, int actionId, String parameters,
			String postData, ActionItem item, boolean useCache) throws Exception {
		if (url.length() == 0)
			url = "/action/FormAction." + AppConfig.pageExtension;
		if (url.startsWith("/"))
			url = AppConfig.getBaseUrl(context, item.serverType) + url;
		url += (url.indexOf('?') < 0 ? "?" : "&") + "ZID=" + item.zid + "&ActionID=" + actionId + "&SourceID="
				+ java.net.URLEncoder.encode(item.sourceId) + item.actionParam + parameters
				+ AppConfig.getCommonParams(context);
		if (postData.length() > 0)
			return new FormShowList(HttpClient.post(context, url, postData));
		return new FormShowList(HttpClient.request(context, url, item.cacheTime, useCache, false));
	}
}
