package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.LoginActivity;
import cn.zhui.client3692580.ManageAccountActivity;
import cn.zhui.client3692580.MapCardActivity;
import cn.zhui.client3692580.MediaPlayerActivity;
import cn.zhui.client3692580.MyCouponActivity;
import cn.zhui.client3692580.PaylistActivity;
import cn.zhui.client3692580.PhoneGap;
import cn.zhui.client3692580.R;
import cn.zhui.client3692580.WeShopArgueActivity;
import cn.zhui.client3692580.ImageViewerActivity;
import cn.zhui.client3692580.component.LayoutRelative;
import cn.zhui.client3692580.main;
import cn.zhui.client3692580.view.CListGMapView;
import cn.zhui.client3692580.view.CListMapView;

/**
 * Opens an action by its type. The load-then-show kinds go through their load tasks; the
 * activities are started directly; every other type is a view that BaseActivity hosts.
 * A mode of 0 starts the screen, 1 starts it for a result (60234), above 1 starts nothing and
 * below 0 adds a hosted view to the given container.
 */
public final class ActionLauncher {
	/** A server form (ActionLoadTask; extras "ApiFormShowList", "ShareType"). */
	public static final int FORM = 1;
	/** A module page (LoadActionTask; extra "ModulePage"). */
	public static final int MODULE_PAGE = 2;
	/** A content list (CListFullView in BaseActivity). */
	public static final int CONTENT_LIST = 4;
	/** An image-and-text grid (CListGridImgTxtView in BaseActivity). */
	public static final int GRID_LIST = 5;
	/** A list on a Baidu map (CListMapView). */
	public static final int MAP_LIST = 6;
	/** A list on a Google map (CListGMapView). */
	public static final int GMAP_LIST = 7;
	/** One content item (ContentShowView in BaseActivity). */
	public static final int CONTENT_SHOW = 8;
	/** A person's detail (PersonDetailPageView in BaseActivity). */
	public static final int PERSON_DETAIL = 9;
	/** A pay page whose address is the item's data (PhoneGap, extra "url"). */
	public static final int PAY_PAGE = 10;
	/** A sound or video (MediaPlayerActivity, extra "url"). */
	public static final int MEDIA = 11;
	/** A place card (MapCardActivity). */
	public static final int MAP_CARD = 12;
	/** An image (ImageViewerActivity, extra "SourceID"). */
	public static final int IMAGE_VIEWER = 13;
	public static final int MY_COUPONS = 14;
	public static final int PAY_LIST = 15;
	/** Shake (CShakeView in BaseActivity). */
	public static final int SHAKE = 16;
	public static final int LOGIN = 17;
	/** The account screen (ManageAccountActivity, extra "isExtends"). */
	public static final int ACCOUNT = 19;
	/** A dispute about an order (WeShopArgueActivity). */
	public static final int ORDER_DISPUTE = 224;
	/** Back to the main screen. */
	public static final int HOME = 100;
	/** The friend feed (FriendDynamicLoadTask; extra "FriendDynamicList"). */
	public static final int FRIEND_FEED = 234;
	/** A web page whose address is the item's url (PhoneGap, extra "url"). */
	public static final int WEB_PAGE = 260;
	/** A shop's home page (ShopHomeLoadTask; extra "ShopHomeIndex"). */
	public static final int SHOP_HOME = 200009;

	private ActionLauncher() {
	}

	/** Opens the action as a new screen; inner is the group it belongs to, or null. */
	public static void launch(Context context, ActionItem item, InnerItem inner) {
		open(context, item, inner, 0, null, null);
	}

	/**
	 * Opens the action in the given mode ("0", "1", or below 0 to add it to the container with the
	 * given layout parameters).
	 */
	public static void launchWithMode(Context context, ActionItem item, String mode, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		open(context, item, null, Integer.parseInt(mode), container, layoutParams);
	}

	/** Adds the hosted view of the action, with inner as its group, to the container of the activity. */
	public static void embed(BaseActivity activity, ActionItem item, InnerItem inner, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		open(activity, item, inner, -1, container, layoutParams);
	}

	private static void open(Context context, ActionItem item, InnerItem inner, int mode, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		Intent intent;
		switch (item.type) {
		case FORM:
			new ActionLoadTask(context, item, "", 0, mode, inner, container, layoutParams).execute();
			return;
		case MODULE_PAGE:
			new LoadActionTask(context, item, "", mode, inner, container, layoutParams).execute();
			return;
		case SHOP_HOME:
			new ShopHomeLoadTask(context, item, mode, inner, container, layoutParams).execute();
			return;
		case FRIEND_FEED:
			new FriendDynamicLoadTask(context, item, mode, inner, container, layoutParams).execute();
			return;
		case WEB_PAGE:
			intent = new Intent(context, PhoneGap.class).putExtra("url", fullUrl(context, item.url));
			break;
		case PAY_PAGE:
			intent = new Intent(context, PhoneGap.class).putExtra("url", fullUrl(context, item.data));
			break;
		case MEDIA:
			intent = new Intent(context, MediaPlayerActivity.class).putExtra("url", fullUrl(context, item.url));
			break;
		case MAP_CARD:
			intent = new Intent(context, MapCardActivity.class);
			break;
		case IMAGE_VIEWER:
			intent = new Intent(context, ImageViewerActivity.class);
			break;
		case MAP_LIST:
			intent = new Intent(context, CListMapView.class);
			break;
		case GMAP_LIST:
			intent = new Intent(context, CListGMapView.class);
			break;
		case MY_COUPONS:
			intent = new Intent(context, MyCouponActivity.class);
			break;
		case PAY_LIST:
			intent = new Intent(context, PaylistActivity.class);
			break;
		case LOGIN:
			intent = new Intent(context, LoginActivity.class);
			break;
		case ACCOUNT:
			intent = new Intent(context, ManageAccountActivity.class).putExtra("isExtends", true);
			break;
		case ORDER_DISPUTE:
			intent = new Intent(context, WeShopArgueActivity.class);
			break;
		case HOME:
			intent = new Intent(context, main.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			break;
		default:
			// A view that BaseActivity hosts.
			if (mode < 0) {
				((BaseActivity) context).addContent(item, inner, container, layoutParams);
				return;
			}
			intent = new Intent(context, BaseActivity.class).putExtra("InnerItem", inner);
			if (!item.keepHistory)
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			break;
		}
		intent.putExtra("ActionItem", item);
		intent.putExtra("ZID", item.zid);
		intent.putExtra("ActionID", item.actionId);
		intent.putExtra("SourceID", item.sourceId);
		intent.putExtra("ActionParam", item.actionParam);
		if (mode == 1)
			((Activity) context).startActivityForResult(intent, 60234);
		else if (mode <= 0)
			context.startActivity(intent);
	}

	/** A "/path" of the server made a full address; other addresses are kept. */
	private static String fullUrl(Context context, String url) {
		return url.startsWith("/") ? AppConfig.getBaseUrl(context, "") + url : url;
	}

	/** Shows why an action could not be opened; status is the server's answer, or null when there was none. */
	public static void showMessage(Activity activity, String message, JsonStatusResult status) {
		Logger.showAlert(activity, activity.getString(R.string.show_error), message, R.drawable.main_icon);
	}
}
