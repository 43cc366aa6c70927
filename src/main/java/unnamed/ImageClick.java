package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3692580.ImageViewDialogActivity;

/**
 * Opens the image viewer for the item's source. item.action must not be null.
 */
final class ImageClick implements View.OnClickListener {
	private ModuleListAdapter adapter;
	private ModuleItem item;
	ImageClick(ModuleListAdapter adapter, ModuleItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.action.sourceId);
		adapter.context.startActivity(intent);
	}
}
