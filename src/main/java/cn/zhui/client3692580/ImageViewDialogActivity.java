/*
 * Shows a source's picture in one image view whose bounds follow the picture, filled by a load
 * task given the source ID; a click goes to a listener built on this activity.
 */
package cn.zhui.client3692580;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ImageLoadTask;
import unnamed.OpenImageViewerListener;

/** A small preview of a source's picture (extra "SourceID"); a tap opens it in the full viewer. */
public class ImageViewDialogActivity extends Activity {
	private String sourceId;
	private ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before the task and listener are created, since the static accessors below expose
		// it and the image view to them.
		sourceId = getIntent().getStringExtra("SourceID");
		imageView = new ImageView(this);
		imageView.setAdjustViewBounds(true);
		imageView.setOnClickListener(new OpenImageViewerListener(this));
		setContentView(imageView);
		new ImageLoadTask(this, sourceId).execute();
	}

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}

	public static ImageView getImageView(ImageViewDialogActivity activity) {
		return activity.imageView;
	}
}
