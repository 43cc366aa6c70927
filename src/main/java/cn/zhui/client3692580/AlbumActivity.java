/*
 * Builds a scrolling column with one image view per URL in the intent's string array, each
 * stretched to the parent's width, and asks the shared loader to fill each view, passing the
 * screen width.
 */
package cn.zhui.client3692580;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import unnamed.ImageLoader;

/** The pictures of the extra "piclist" (URLs), one under the other, each as wide as the screen. */
public class AlbumActivity extends Activity {
	private ImageLoader imageLoader = new ImageLoader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScrollView scroll = new ScrollView(this);
		LinearLayout pictures = new LinearLayout(this);
		pictures.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(pictures);
		int width = getResources().getDisplayMetrics().widthPixels;
		// Callers must supply this extra; the loop reads its length directly.
		String[] urls = getIntent().getStringArrayExtra("piclist");
		for (int i = 0; i < urls.length; i++) {
			ImageView image = new ImageView(this);
			// Together with the wrap-content height below, lets each view's height follow its
			// picture's proportions.
			image.setAdjustViewBounds(true);
			pictures.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			imageLoader.loadSizedImage(this, urls[i], image, null, width, 0, null, 0);
		}
		setContentView(scroll);
	}
}
