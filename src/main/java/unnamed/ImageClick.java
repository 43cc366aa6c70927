package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3692580.ImageViewDialogActivity;

/**
 * Opens the image viewer for the item's source. item.action must not be null.
 */
final class ImageClick implements View.OnClickListener {
	private ModuleListAdapter holder;
	private ModuleItem item;
	ImageClick(ModuleListAdapter holder, ModuleItem item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		Intent i = new Intent(holder.context, ImageViewDialogActivity.class);
		i.putExtra("SourceID", item.action.sourceId);
		holder.context.startActivity(i);
	}
}
