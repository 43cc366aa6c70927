package cn.zhui.client3692580.view;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.HttpClient;
import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.MenuAdapter;
import unnamed.MenuBarToggleListener;
import unnamed.MenuCloseAnimationListener;
import unnamed.MenuOpenAnimationListener;

/**
 * The menu at the bottom of BaseActivity: a handle that slides the grid of menu entries in and
 * out. The entries are the server's menu (/action/Menu), loaded once.
 */
public class BaseMenuBar extends LinearLayout {
	/** The server's menu entries, shared by every bar; empty until they are loaded. */
	private static final ArrayList items = new ArrayList();
	private static boolean loaded;
	private boolean opened;
	private boolean animating;
	/** Told when the menu's own entry (type 102) is tapped. */
	private BaseActivity menuCallback;
	private ImageLoader imageLoader = new ImageLoader();
	private GridView grid;
	private MenuAdapter adapter;

	public BaseMenuBar(BaseActivity activity, String title) {
		super(activity);
		setOrientation(VERTICAL);
		menuCallback = activity;
		Button handle = new Button(activity);
		handle.setText(R.string.menu_custom);
		handle.setOnClickListener(new MenuBarToggleListener(this));
		addView(handle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		grid = new GridView(activity);
		grid.setNumColumns(4);
		grid.setVisibility(GONE);
		adapter = new MenuAdapter(this, activity, items, title);
		grid.setAdapter(adapter);
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		if (!loaded)
			load();
	}

	/** Loads the server's menu off the UI thread, then shows it in every bar that asks again. */
	private void load() {
		final String url = AppConfig.getBaseUrl(getContext(), "") + "/action/Menu." + AppConfig.pageExtension + "?"
				+ AppConfig.getCommonParams(getContext());
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				try {
					final ArrayList list = ActionItem.parseList(HttpClient.request(getContext(), url, 0, false, false)
							.optJSONArray("Items"));
					handler.post(new Runnable() {
						public void run() {
							items.clear();
							items.addAll(list);
							loaded = true;
							adapter.notifyDataSetChanged();
						}
					});
				} catch (Exception e) {
					Logger.error("BaseMenuBar", url, e);
				}
			}
		}).start();
	}

	/** Opens the grid of entries, or closes it when it is open; ignored while it moves. */
	public void toggle() {
		if (animating)
			return;
		Animation animation;
		if (opened) {
			animation = slide(0.0F, 1.0F);
			animation.setAnimationListener(new MenuCloseAnimationListener(this));
			grid.startAnimation(animation);
			grid.setVisibility(GONE);
		} else {
			grid.setVisibility(VISIBLE);
			animation = slide(1.0F, 0.0F);
			animation.setAnimationListener(new MenuOpenAnimationListener(this));
			grid.startAnimation(animation);
		}
	}

	private static Animation slide(float fromY, float toY) {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF,
				0.0F, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
		animation.setDuration(300);
		return animation;
	}

	public static boolean isOpened(BaseMenuBar bar) {
		return bar.opened;
	}

	public static void setOpened(BaseMenuBar bar, boolean opened) {
		bar.opened = opened;
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	public static BaseActivity getMenuCallback(BaseMenuBar bar) {
		return bar.menuCallback;
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}
}
