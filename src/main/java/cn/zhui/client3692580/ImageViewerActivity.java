package cn.zhui.client3692580;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import unnamed.ActionItem;
import unnamed.CloseClickListener;
import unnamed.ImageGridAdapter;
import unnamed.ImageLoadTask;
import unnamed.ViewerActionListener;
import unnamed.ViewerFocusTouchListener;
import unnamed.ViewerProgressClient;
import unnamed.ViewerTouchListener;
import unnamed.ViewerWebViewClient;

import java.util.ArrayList;

/**
 * A source's picture (extra "SourceID") in a web view; load progress shows in the window.
 * Overlaid controls: close, and a bottom grid with Home and a reload of the picture.
 */
public class ImageViewerActivity extends Activity {
	/** The overlaid controls: a touch shows them, a click on the picture shows or hides them. */
	public final class Controls {
		private View panel;

		Controls(View panel) {
			this.panel = panel;
		}

		public void show() {
			panel.setVisibility(View.VISIBLE);
		}

		public void toggle() {
			panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}
	}

	public Controls controls;
	private String source;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		source = getIntent().getStringExtra("SourceID");
		controls = new Controls(findViewById(R.id.viewer_controls));
		webView = (WebView) findViewById(R.id.viewer_web);
		webView.setWebViewClient(new ViewerWebViewClient(this));
		webView.setWebChromeClient(new ViewerProgressClient(this));
		webView.setOnTouchListener(new ViewerFocusTouchListener(this));
		webView.setOnClickListener(new ViewerActionListener(this));
		findViewById(R.id.viewer_close).setOnClickListener(new CloseClickListener(this));
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		items.add(new ActionItem());
		items.get(0).type = 100;
		items.add(new ActionItem());
		items.get(1).type = 105;
		GridView grid = (GridView) findViewById(R.id.viewer_grid);
		grid.setAdapter(new ImageGridAdapter(this, this, items));
		grid.setOnTouchListener(new ViewerTouchListener(this));
		new ImageLoadTask(this, source).execute();
	}

	public static String getSource(ImageViewerActivity activity) {
		return activity.source;
	}

	public static WebView getWebView(ImageViewerActivity activity) {
		return activity.webView;
	}
}
