/*
 * Builds the rows of a picture block on a module page. Each row shows one ModuleItem's picture at
 * the item width with its height kept in proportion, plus an optional title and a background
 * chosen by the block's style. Colours, item width, image loader and default image all come from
 * the ModulePageLayout through its static accessors. ModuleTouchListener gives touch feedback, and
 * ImageClick handles a tap.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Adapter for a block of pictures: full-width rows styled by config.style; a tap opens the picture in
 * the image dialog.
 */
public final class ModuleListAdapter extends BaseAdapter {
	Context context;
	ModuleConfig config;
	final ModulePageLayout layout;
	/**
	 * This is a raw list, and getView casts each entry to ModuleItem, so the list must hold only
	 * ModuleItems.
	 */
	private ArrayList items;
	private LayoutInflater inflater;

	public ModuleListAdapter(ModulePageLayout layout, Context context, ArrayList items, ModuleConfig config) {
		this.layout = layout;
		this.context = context;
		this.items = items;
		this.config = config;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ModuleItem item = (ModuleItem) items.get(position);
		View row = convertView != null ? convertView : inflater.inflate(R.layout.listitemplus_image, null);
		ImageView image = (ImageView) row.findViewById(R.id.module_image);
		TextView text = (TextView) row.findViewById(R.id.module_text);
		// applyItemStyle styles the row and returns the title colour used below. Styles 8 and 9
		// then override the background by position parity: row 0 takes the even colour and row 1
		// the odd one.
		int textColor = ModulePageLayout.applyItemStyle(layout, row, config.style);
		if (config.style == 8)
			row.setBackgroundColor(position % 2 == 0 ? ModulePageLayout.getColors(layout).stripeEven
					: ModulePageLayout.getColors(layout).stripeOdd);
		else if (config.style == 9)
			row.setBackgroundColor(position % 2 == 0 ? ModulePageLayout.getColors(layout).shadeEven
					: ModulePageLayout.getColors(layout).shadeOdd);
		// The picture fills the row's width and keeps its proportions.
		int width = ModulePageLayout.getItemWidth(layout);
		// This is integer arithmetic, so the height rounds down. For example, a 400x300 item at
		// width 320 gives 300*320/400 = 240.
		int height = item.imageHeight * width / item.imageWidth;
		image.getLayoutParams().width = width;
		image.getLayoutParams().height = height;
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		// The same width and height go both into the resolved URL and to the loader, which fetches
		// from the network.
		ModulePageLayout.getImageLoader(layout).loadSizedImage(context, Logger.resolveImageUrl(context, item.iconUrl, width, height),
				image, ModulePageLayout.getDefaultImage(layout), width, height, null, ImageLoader.SOURCE_NETWORK);
		// Recycled rows may carry an earlier state, so the else branch sets visibility and colour
		// again.
		if (item.title.equals("") || config.hideText) {
			text.setVisibility(View.GONE);
		} else {
			text.setVisibility(View.VISIBLE);
			text.setText(item.title);
			text.setTextColor(textColor);
		}
		row.setOnTouchListener(new ModuleTouchListener(this, position));
		row.setOnClickListener(new ImageClick(this, item));
		return row;
	}
}
