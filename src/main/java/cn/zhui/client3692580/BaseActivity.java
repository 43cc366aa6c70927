package cn.zhui.client3692580;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3692580.component.LayoutRelative;
import cn.zhui.client3692580.view.ActionView;
import cn.zhui.client3692580.view.BaseMenuBar;
import cn.zhui.client3692580.view.CListFullView;
import cn.zhui.client3692580.view.CListGridImgTxtView;
import cn.zhui.client3692580.view.CShakeView;
import cn.zhui.client3692580.view.ContentShowView;
import cn.zhui.client3692580.view.ModulePageView;
import cn.zhui.client3692580.view.PersonDetailPageView;
import cn.zhui.client3692580.view.WeShopAlbumView;
import cn.zhui.client3692580.view.WeShopAroundDetailView;
import cn.zhui.client3692580.view.WeShopAroundView;
import cn.zhui.client3692580.view.WeShopCartView;
import cn.zhui.client3692580.view.WeShopCommentListView;
import cn.zhui.client3692580.view.WeShopDetailPageView;
import cn.zhui.client3692580.view.WeShopEvaluationView;
import cn.zhui.client3692580.view.WeShopFriendDynamicView;
import cn.zhui.client3692580.view.WeShopMessageHistroyListView;
import cn.zhui.client3692580.view.WeShopMyOrderView;
import cn.zhui.client3692580.view.WeShopOrderCartView;
import cn.zhui.client3692580.view.WeShopReceiverView;
import cn.zhui.client3692580.view.WeShopShopHomeView;
import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityClickListener;
import unnamed.ActivityItemClickListener;
import unnamed.ActivityResultListener;
import unnamed.ActivityTouchListener;
import unnamed.ContentMenuHolder;
import unnamed.FormShowList;
import unnamed.FriendDynamicResult;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.Md5Util;
import unnamed.ModulePage;
import unnamed.NoOpDialogListener;
import unnamed.PersonDetail;
import unnamed.ProgressTask;
import unnamed.ReloadCallback;
import unnamed.ShopAroundItem;
import unnamed.ShopHomeResponse;
import unnamed.StateSaver;
import unnamed.TitleBarLayout;

/**
 * The one screen that hosts the content views: a title bar, the tabs of the action's group (when
 * it has one), the content, and the menu bar. The content is picked from the intent: a loaded
 * form, module page, shop home or friend feed, or else the view of the action's type.
 */
public class BaseActivity extends Activity {
	public ImageLoader imageLoader;
	/** Width of the screen in pixels. */
	public int screenWidth;
	/** The action shown (extra "ActionItem"). */
	public ActionItem actionItem;
	/** The group the action belongs to (extra "InnerItem"), or null. */
	public InnerItem innerItem;
	/** The state saved before the activity was created again, or null; each tab's under "Tab<index>". */
	public Bundle savedState;

	private TitleBarLayout titleBar;
	private LayoutRelative content;
	private BaseMenuBar menuBar;
	/** The bar under the selected tab. */
	private View indicator;
	private int tabWidth;
	private int currentTab;
	private boolean animating;
	/** Per tab: its content view once built, and the callbacks, result listeners and savers its view registered. */
	private View[] tabViews;
	private ActionCallback[] actionCallbacks;
	private ReloadCallback[] reloadCallbacks;
	private ReloadCallback[] retryCallbacks;
	private ArrayList<ActivityResultListener>[] resultListeners;
	private ArrayList<StateSaver>[] stateSavers;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		savedState = savedInstanceState;
		imageLoader = new ImageLoader();
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		Intent intent = getIntent();
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		if (actionItem == null)
			actionItem = new ActionItem();
		innerItem = (InnerItem) intent.getSerializableExtra("InnerItem");

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		titleBar = new TitleBarLayout(this, this);
		root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		int tabs = 1;
		if (innerItem != null && innerItem.showTabs && innerItem.group != null && innerItem.group.items.size() > 1) {
			tabs = innerItem.group.items.size();
			root.addView(createTabs(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		tabViews = new View[tabs];
		actionCallbacks = new ActionCallback[tabs];
		reloadCallbacks = new ReloadCallback[tabs];
		retryCallbacks = new ReloadCallback[tabs];
		resultListeners = new ArrayList[tabs];
		stateSavers = new ArrayList[tabs];
		for (int i = 0; i < tabs; i++) {
			resultListeners[i] = new ArrayList<ActivityResultListener>();
			stateSavers[i] = new ArrayList<StateSaver>();
		}
		content = new LayoutRelative(this);
		content.setOnTouchListener(new ActivityTouchListener(this));
		content.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
			public void onChildViewAdded(View parent, View child) {
				tabViews[currentTab] = child;
			}

			public void onChildViewRemoved(View parent, View child) {
			}
		});
		root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F));
		menuBar = new BaseMenuBar(this, actionItem.displayName);
		root.addView(menuBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root);
		updateTitle(actionItem.displayName, null);

		View view = createContent(intent);
		if (view != null)
			content.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		if (actionItem.type == 200003)
			new AlertDialog.Builder(this).setIcon(R.drawable.main_icon)
					.setMessage(intent.getBooleanExtra("buyok", false) ? R.string.order_done : R.string.order_unpaid)
					.setPositiveButton(R.string.common_ok, new NoOpDialogListener(this)).show();
	}

	/** The tab strip: one cell per action of the group, and the bar under the selected one. */
	private View createTabs() {
		ArrayList items = innerItem.group.items;
		tabWidth = screenWidth / items.size();
		LinearLayout strip = new LinearLayout(this);
		strip.setOrientation(LinearLayout.VERTICAL);
		LinearLayout row = new LinearLayout(this);
		for (int i = 0; i < items.size(); i++) {
			LinearLayout cell = new LinearLayout(this);
			cell.setGravity(Gravity.CENTER);
			cell.setPadding(0, Md5Util.dipToPx(this, 8.0F), 0, Md5Util.dipToPx(this, 8.0F));
			cell.setOnClickListener(new ActivityItemClickListener(this, i));
			TextView label = new TextView(this);
			label.setText(((ActionItem) items.get(i)).displayName);
			label.setOnClickListener(new ActivityClickListener(this, i));
			cell.addView(label);
			row.addView(cell, new LinearLayout.LayoutParams(tabWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		row.setOnTouchListener(new ActivityTouchListener(this));
		strip.addView(row);
		indicator = new View(this);
		indicator.setBackgroundColor(getResources().getColor(R.color.item_pressed));
		strip.addView(indicator, new LinearLayout.LayoutParams(tabWidth, Md5Util.dipToPx(this, 3.0F)));
		return strip;
	}

	/** The view of the content the intent names, bound to this activity; null when it names none. */
	private View createContent(Intent intent) {
		if (intent.hasExtra("ApiFormShowList")) {
			ActionView view = new ActionView(this);
			view.bind(this, actionItem, (FormShowList) intent.getSerializableExtra("ApiFormShowList"),
					intent.getIntExtra("ShareType", 0));
			return view;
		}
		if (intent.hasExtra("ModulePage")) {
			ModulePageView view = new ModulePageView(this);
			view.bind(this, actionItem, (ModulePage) intent.getSerializableExtra("ModulePage"));
			return view;
		}
		if (intent.hasExtra("ShopHomeIndex")) {
			WeShopShopHomeView view = new WeShopShopHomeView(this);
			view.bind(this, actionItem, (ShopHomeResponse) intent.getSerializableExtra("ShopHomeIndex"));
			return view;
		}
		if (intent.hasExtra("FriendDynamicList")) {
			WeShopFriendDynamicView view = new WeShopFriendDynamicView(this);
			view.bind(this, (FriendDynamicResult) intent.getSerializableExtra("FriendDynamicList"));
			return view;
		}
		if (intent.hasExtra("ShopAroundDetail")) {
			WeShopAroundDetailView view = new WeShopAroundDetailView(this);
			view.bind(this, actionItem, (ShopAroundItem) intent.getSerializableExtra("ShopAroundDetail"));
			return view;
		}
		return createView(actionItem);
	}

	/** The hosted view of the action's type, bound to this activity; null for a type it does not host. */
	private View createView(ActionItem item) {
		switch (item.type) {
		case 4: {
			CListFullView view = new CListFullView(this);
			view.bind(this, item);
			return view;
		}
		case 5: {
			CListGridImgTxtView view = new CListGridImgTxtView(this);
			view.bind(this, item);
			return view;
		}
		case 8: {
			ContentShowView view = new ContentShowView(this);
			view.bind(this, item);
			return view;
		}
		case 9: {
			PersonDetailPageView view = new PersonDetailPageView(this);
			view.bind(this, item);
			return view;
		}
		case 16: {
			CShakeView view = new CShakeView(this);
			view.bind(this, item);
			return view;
		}
		case 200007: {
			WeShopAlbumView view = new WeShopAlbumView(this);
			view.bind(this, item);
			return view;
		}
		case 210:
		case 211: {
			WeShopReceiverView view = new WeShopReceiverView(this);
			view.bind(this, item);
			return view;
		}
		case 220: {
			WeShopDetailPageView view = new WeShopDetailPageView(this);
			view.bind(this, item);
			return view;
		}
		case 221: {
			WeShopCartView view = new WeShopCartView(this);
			view.bind(this, item);
			return view;
		}
		case 222: {
			WeShopOrderCartView view = new WeShopOrderCartView(this);
			view.bind(this, item);
			return view;
		}
		case 223:
		case 200003: {
			WeShopMyOrderView view = new WeShopMyOrderView(this);
			view.bind(this, item);
			return view;
		}
		case 230: {
			WeShopCommentListView view = new WeShopCommentListView(this);
			view.bind(this, item);
			return view;
		}
		case 231: {
			WeShopEvaluationView view = new WeShopEvaluationView(this);
			view.bind(this, item);
			return view;
		}
		case 232: {
			WeShopAroundView view = new WeShopAroundView(this);
			view.bind(this, item);
			return view;
		}
		case 250: {
			WeShopMessageHistroyListView view = new WeShopMessageHistroyListView(this);
			view.bind(this, item);
			return view;
		}
		}
		return null;
	}

	/** Adds the hosted view of the action to the container (an action opened inline, below mode 0). */
	public void addContent(ActionItem item, InnerItem inner, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		View view = createView(item);
		if (view != null) {
			view.setLayoutParams(layoutParams);
			container.addView(view);
		}
	}

	/** Shows the title, with the subtitle after it when there is one. */
	public void updateTitle(String title, String subtitle) {
		titleBar.titleText.setText(subtitle == null ? title : title + " " + subtitle);
	}

	/**
	 * Selects a tab of the group: the bar slides under it (in steps when animate is set), and its
	 * content is shown, loaded into the content area the first time.
	 */
	public void selectTab(int index, boolean animate) {
		if (index == currentTab || animating)
			return;
		int distance = (index - currentTab) * tabWidth;
		if (animate) {
			int step = Math.max(tabWidth / 8, 1);
			new ProgressTask(this).execute((Object[]) new Integer[] { Integer.valueOf(Math.abs(distance)),
					Integer.valueOf(distance < 0 ? -step : step) });
		} else {
			animateStep(this, distance);
		}
		if (tabViews[currentTab] != null)
			tabViews[currentTab].setVisibility(View.GONE);
		currentTab = index;
		ActionItem item = (ActionItem) innerItem.group.items.get(index);
		updateTitle(item.displayName, null);
		if (tabViews[index] != null) {
			tabViews[index].setVisibility(View.VISIBLE);
			if (actionCallbacks[index] != null)
				actionCallbacks[index].onAction();
		} else {
			ActionLauncher.embed(this, item, innerItem, content, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	public static void setAnimating(BaseActivity activity, boolean animating) {
		activity.animating = animating;
	}

	/** Moves the tab bar by delta pixels. */
	public static void animateStep(BaseActivity activity, int delta) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.indicator.getLayoutParams();
		params.leftMargin += delta;
		activity.indicator.setLayoutParams(params);
	}

	/** A touch on the content or the tabs closes the open menu bar. */
	public void handleTouch() {
		if (BaseMenuBar.isOpened(menuBar))
			menuBar.toggle();
	}

	/** Called by the menu's own entry: opens the options menu. */
	public void onMenuSelected() {
		openOptionsMenu();
	}

	/** Loads the content again: its retry callback when it has one, else its reload callback. */
	public void reload() {
		if (retryCallbacks[currentTab] != null)
			retryCallbacks[currentTab].onReload();
		else if (reloadCallbacks[currentTab] != null)
			reloadCallbacks[currentTab].onReload();
	}

	public void setActionCallback(ActionCallback callback) {
		actionCallbacks[currentTab] = callback;
	}

	public void setReloadCallback(ReloadCallback callback) {
		reloadCallbacks[currentTab] = callback;
	}

	public void setRetryCallback(ReloadCallback callback) {
		retryCallbacks[currentTab] = callback;
	}

	public void addActivityResultListener(ActivityResultListener listener) {
		resultListeners[currentTab].add(listener);
	}

	public void addStateSaver(StateSaver saver) {
		stateSavers[currentTab].add(saver);
	}

	/** The state the current tab saved before the activity was created again, or null. */
	public Bundle getSavedState() {
		return savedState == null ? null : savedState.getBundle("Tab" + currentTab);
	}

	/** Shows a person's detail in the content, titled with the person's name. */
	public void showDetail(PersonDetail detail) {
		updateTitle(detail.person.title, null);
		if (tabViews[currentTab] instanceof PersonDetailPageView)
			PersonDetailPageView.showContent((PersonDetailPageView) tabViews[currentTab], this, detail.person.content);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (actionCallbacks[currentTab] != null)
			actionCallbacks[currentTab].onAction();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the shown tab can have started the request.
		for (ActivityResultListener listener : new ArrayList<ActivityResultListener>(resultListeners[currentTab]))
			listener.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		for (int i = 0; i < stateSavers.length; i++) {
			Bundle state = new Bundle();
			for (StateSaver saver : stateSavers[i])
				saver.saveState(state);
			outState.putBundle("Tab" + i, state);
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (tabViews[currentTab] instanceof ContentShowView) {
			new ContentMenuHolder((ContentShowView) tabViews[currentTab]).updateMenu(menu);
			return true;
		}
		return super.onPrepareOptionsMenu(menu);
	}
}
