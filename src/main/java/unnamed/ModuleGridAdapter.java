/*
 * Builds module-page item views for a grid or a list, chosen by the compact flag, from a list of
 * ModuleItem objects and a ModuleConfig. getView inflates a row and caches its image and text
 * views in a ModuleItemHolder tag. On each bind it then sets the alternating background, sizes and
 * loads the icon through the layout's image loader, sets the title, and attaches a fresh
 * AdapterTouchListener and ModuleItemClick. The package-private fields context, config, compact
 * and layout are read by those listeners.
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

public final class ModuleGridAdapter extends BaseAdapter {
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;
	ModuleConfig config;
	/**
	 * Copy of config.iconMode taken at construction; it selects icon sizing, while the inflate
	 * step reads config.iconMode directly.
	 */
	private int mode;
	private boolean hideText;
	boolean compact;
	/**
	 * Title colour shared by all rows; in non-compact mode each newly inflated row overwrites it
	 * with the value applyItemStyle returns.
	 */
	private int textColor;
	final ModulePageLayout layout;

    public ModuleGridAdapter(ModulePageLayout layout, Context context, ArrayList items, ModuleConfig config, int textColor, boolean compact) {
		this.layout = layout;
		this.context = context;
		this.items = items;
		this.config = config;
		this.mode = config.iconMode;
		this.textColor = textColor;
		this.hideText = config.hideText;
		this.compact = compact;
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
		// A null item binds nothing, and convertView is returned as given.
		final ModuleItem item = (ModuleItem) items.get(position);
		if(item != null) {
			View row = convertView;
			ModuleItemHolder holder;
			// A recycled row without a holder tag is treated like a new one and inflated again.
			if(row == null || row.getTag() == null) {
				holder = new ModuleItemHolder(this, (byte) 0);
				// Compact rows use the grid image-text layout. Other rows use the image layout for
				// iconMode 4 and the list-item layout otherwise, and also get the style and an
				// optional title bar.
				if(compact) {
					row = inflater.inflate(R.layout.grid_image_text, null);
					holder.image = (ImageView) row.findViewById(R.id.grid_image);
					holder.text = (TextView) row.findViewById(R.id.grid_text);
				} else {
					if(config.iconMode == 4) {
						row = inflater.inflate(R.layout.listitemplus_image, null);
					} else {
						row = inflater.inflate(R.layout.listitemplus_listitem, null);
					}
					holder.image = (ImageView) row.findViewById(R.id.module_image);
					holder.text = (TextView) row.findViewById(R.id.module_text);
					textColor = ModulePageLayout.applyItemStyle(this.layout, row, config.style);
					// titleBarMode 1 uses the primary title-bar colour and any other non-zero
					// value the secondary one; 0 leaves the bar as inflated.
					if(config.titleBarMode != 0) {
						holder.titleBar = row.findViewById(R.id.title_bar);
						holder.titleBar.setVisibility(View.VISIBLE);
						if(config.titleBarMode == 1) {
							holder.titleBar.setBackgroundColor(ModulePageLayout.getColors(this.layout).titleBarPrimary);
						} else {
							holder.titleBar.setBackgroundColor(ModulePageLayout.getColors(this.layout).titleBarSecondary);
						}
					}
				}
				// The title check further down sets this visibility again on every bind.
				if(hideText) {
					holder.text.setVisibility(View.GONE);
				} else {
					holder.text.setVisibility(View.VISIBLE);
				}
				row.setTag(holder);
			} else {
				holder = (ModuleItemHolder) row.getTag();
			}
			// These are the same stripe and shade colours that the touch listener applies
			// on release, so the two must stay in step. They are set on every bind: a
			// recycled row may come from a position of the other parity.
			if(!compact && config.style > 7) {
				if(config.style == 8) {
					if(position % 2 == 0) {
						row.setBackgroundColor(ModulePageLayout.getColors(this.layout).stripeEven);
					} else {
						row.setBackgroundColor(ModulePageLayout.getColors(this.layout).stripeOdd);
					}
				} else if(config.style == 9) {
					if(position % 2 == 0) {
						row.setBackgroundColor(ModulePageLayout.getColors(this.layout).shadeEven);
					} else {
						row.setBackgroundColor(ModulePageLayout.getColors(this.layout).shadeOdd);
					}
				}
			}
			// An empty icon URL skips all image sizing and loading.
			if(!item.iconUrl.equals("")) {
				// A URL holding the {0} placeholder gets a size token such as 48x48 substituted
				// and is loaded with SOURCE_CACHED. Other URLs are resolved through
				// Logger.resolveImageUrl and loaded with SOURCE_NETWORK.
				if(item.iconUrl.indexOf("{0}") != -1) {
					String iconUrl = item.iconUrl;
					// Mode 0 takes the 64 dp case for this URL only; plain URLs keep mode 0.
					switch(mode == 0 ? 3 : mode) {
						case 1:
							iconUrl = iconUrl.replace("{0}", "32x32");
							holder.image.getLayoutParams().width = Md5Util.dipToPx(context, 32.0F);
							holder.image.getLayoutParams().height = Md5Util.dipToPx(context, 32.0F);
							break;
						case 2:
							iconUrl = iconUrl.replace("{0}", "48x48");
							holder.image.getLayoutParams().width = Md5Util.dipToPx(context, 48.0F);
							holder.image.getLayoutParams().height = Md5Util.dipToPx(context, 48.0F);
							break;
						case 3:
							iconUrl = iconUrl.replace("{0}", "64x64");
							holder.image.getLayoutParams().width = Md5Util.dipToPx(context, 64.0F);
							holder.image.getLayoutParams().height = Md5Util.dipToPx(context, 64.0F);
							break;
						// Mode 4 requests the 64x64 image but shows it square at the full item
						// width.
						case 4:
							iconUrl= iconUrl.replace("{0}", "64x64");
							holder.image.getLayoutParams().width = ModulePageLayout.getItemWidth(this.layout);
							holder.image.getLayoutParams().height = ModulePageLayout.getItemWidth(this.layout);
							break;
					}
					(ModulePageLayout.getImageLoader(this.layout)).loadSizedImage(context, iconUrl, holder.image, ModulePageLayout.getDefaultImage(this.layout), 0, 0, null,ImageLoader.SOURCE_CACHED);
				} else {
					switch(mode) {
						// In compact mode, mode 0 gives each cell an equal share of the item width
						// and the tallest height any item scales to, so all cells line up.
						case 0:
							if(compact) {
								try {
									// With an item width of 600 and 3 columns, width is 200; items
									// of 400x300 and 400x500 scale to 150 and 250, so height is
									// 250.
									int width = (ModulePageLayout.getItemWidth(this.layout))/config.columns;
									int height = width * ((ModuleItem)items.get(0)).imageHeight / ((ModuleItem)items.get(0)).imageWidth;
									// use the tallest scaled height among all items
									for(int i = 0; i < items.size(); i++) {
										if(height > width*(((ModuleItem)items.get(i)).imageHeight)/(((ModuleItem)items.get(i)).imageWidth)) {
											
										} else {
											height = width*(((ModuleItem)items.get(i)).imageHeight)/(((ModuleItem)items.get(i)).imageWidth);
										}
									}
									holder.image.getLayoutParams().width = width;
									holder.image.getLayoutParams().height = height;
									// An image shorter than the cell is drawn at its top rather
									// than centred.
									if(item.imageHeight*width/item.imageWidth < height) {
										holder.image.setScaleType(ImageView.ScaleType.FIT_START);
									}
								} catch(Exception e) {
								}
							}
							// The size from Md5Util.fitSize is passed as the width only, with a
							// height of 0.
							int size = Md5Util.fitSize(ModulePageLayout.getItemWidth(this.layout), item.imageWidth, true);
							(ModulePageLayout.getImageLoader(this.layout)).loadSizedImage(context, Logger.resolveImageUrl(context, item.iconUrl, size, 0), holder.image, ModulePageLayout.getDefaultImage(this.layout), size, 0, null,ImageLoader.SOURCE_NETWORK);
							break;
						case 1: 
							// Modes 1 to 3 make the view square at 32, 48 or 64 dp converted to
							// pixels and request exactly that size.
							size = Md5Util.dipToPx(context, 32.0F);
							holder.image.getLayoutParams().width = size;
							holder.image.getLayoutParams().height = size;
							(ModulePageLayout.getImageLoader(this.layout)).loadSizedImage(context, Logger.resolveImageUrl(context, item.iconUrl, size, size), holder.image, ModulePageLayout.getDefaultImage(this.layout), size, size, null,ImageLoader.SOURCE_NETWORK);
							break;
						case 2: 
							size = Md5Util.dipToPx(context, 48.0F);
							holder.image.getLayoutParams().width = size;
							holder.image.getLayoutParams().height = size;
							(ModulePageLayout.getImageLoader(this.layout)).loadSizedImage(context, Logger.resolveImageUrl(context, item.iconUrl, size, size), holder.image, ModulePageLayout.getDefaultImage(this.layout), size, size, null,ImageLoader.SOURCE_NETWORK);
							break;
						case 3: 
							size = Md5Util.dipToPx(context, 64.0F);
							holder.image.getLayoutParams().width = size;
							holder.image.getLayoutParams().height = size;
    						(ModulePageLayout.getImageLoader(this.layout)).loadSizedImage(context, Logger.resolveImageUrl(context, item.iconUrl, size, size), holder.image, ModulePageLayout.getDefaultImage(this.layout), size, size, null,ImageLoader.SOURCE_NETWORK);
							break;
						case 4:
							// In compact mode, mode 4 loads nothing.
							if(!compact) {
								int width = ModulePageLayout.getItemWidth(this.layout);
								// Height keeps the image's aspect ratio: an item width of 600 and
								// a 300x200 image give 600 * 200 / 300 = 400.
								int height = item.imageHeight * width / item.imageWidth;
								holder.image.getLayoutParams().width = width;
								holder.image.getLayoutParams().height = height;
								holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
								(ModulePageLayout.getImageLoader(this.layout)).loadSizedImage(context, Logger.resolveImageUrl(context, item.iconUrl, width, height), holder.image, ModulePageLayout.getDefaultImage(this.layout), 0, 0, null,ImageLoader.SOURCE_NETWORK);
							}
							break;
					}
				}
			}
			// A blank title or hideText hides the text on every bind, so a recycled row never
			// shows a stale title.
			if(item.title.equals("") || hideText) {
				holder.text.setVisibility(View.GONE);
			} else {
				holder.text.setVisibility(View.VISIBLE);
				holder.text.setText(item.title);
				// textColor is the adapter-wide value that the most recently inflated row's style
				// set.
				holder.text.setTextColor(textColor);
			}
			// Listeners are replaced on each bind so they carry the current position and item; the
			// touch listener's even and odd colours depend on that position.
			row.setOnTouchListener(new AdapterTouchListener(this, position));
			row.setOnClickListener(new ModuleItemClick(this, item));
			convertView = row;
		}
		return convertView;
	}
}
