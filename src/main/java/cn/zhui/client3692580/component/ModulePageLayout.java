package cn.zhui.client3692580.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import cn.zhui.client3692580.R;

import unnamed.ImageLoader;
import unnamed.ModuleConfig;
import unnamed.ModuleGridAdapter;
import unnamed.ModuleListAdapter;
import unnamed.ModulePage;

/**
 * Lays out the module blocks of a module page, one under the other: grids of cells, lists of rows,
 * or lists of pictures, each cell made by its block's adapter.
 */
public final class ModulePageLayout extends LinearLayout {
	/** The colours of the row styles: stripes (style 8), shades (style 9) and the two title bars. */
	public static final class Colors {
		public int stripeEven;
		public int stripeOdd;
		public int shadeEven;
		public int shadeOdd;
		public int titleBarPrimary;
		public int titleBarSecondary;
		/** Row backgrounds of the styles 1 to 7. */
		int[] backgrounds;
		/** Text colours of the styles 0 to 9. */
		int[] texts;

		Colors(Resources resources) {
			stripeEven = resources.getColor(R.color.module_stripe_even);
			stripeOdd = resources.getColor(R.color.module_stripe_odd);
			shadeEven = resources.getColor(R.color.module_shade_even);
			shadeOdd = resources.getColor(R.color.module_shade_odd);
			titleBarPrimary = resources.getColor(R.color.module_title_primary);
			titleBarSecondary = resources.getColor(R.color.module_title_secondary);
			backgrounds = resources.getIntArray(R.array.module_style_backgrounds);
			texts = resources.getIntArray(R.array.module_style_texts);
		}
	}

	private Colors colors;
	private int itemWidth;
	private ImageLoader imageLoader;
	private Bitmap defaultImage;

	public ModulePageLayout(Context context) {
		this(context, null);
	}

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		colors = new Colors(getResources());
		itemWidth = getResources().getDisplayMetrics().widthPixels;
		imageLoader = new ImageLoader();
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
	}

	/**
	 * Lays out the blocks of the page in place of what was there; their cells open their actions in the
	 * given activity (null: this layout's context). False when the page has no block.
	 */
	public boolean addModulePage(ModulePage page, Context activity) {
		removeAllViews();
		Context context = activity != null ? activity : getContext();
		for (int m = 0; m < page.modules.size(); m++) {
			ModuleConfig config = page.modules.get(m);
			BaseAdapter adapter;
			int columns = 1;
			if (config.listMode == 2) {
				adapter = new ModuleListAdapter(this, context, config.items, config);
			} else {
				adapter = new ModuleGridAdapter(this, context, config.items, config, colors.texts[config.style],
						config.listMode == 0);
				if (config.listMode == 0)
					columns = config.columns;
			}
			LinearLayout row = null;
			for (int i = 0; i < adapter.getCount(); i++) {
				if (i % columns == 0) {
					row = new LinearLayout(getContext());
					row.setWeightSum(columns);
					addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				}
				row.addView(adapter.getView(i, null, row), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			}
		}
		return page.modules.size() > 0;
	}

	/**
	 * Gives a list row the look of its style, and answers the colour of its text: style 0 is the row's
	 * own background, 1 to 7 a plain colour; 8 and 9 are striped and shaded by the caller.
	 */
	public static int applyItemStyle(ModulePageLayout layout, View row, int style) {
		if (style == 0)
			row.setBackgroundResource(R.drawable.module_item_background);
		else if (style <= 7)
			row.setBackgroundColor(layout.colors.backgrounds[style - 1]);
		return layout.colors.texts[style];
	}

	public static Colors getColors(ModulePageLayout layout) {
		return layout.colors;
	}

	public static int getItemWidth(ModulePageLayout layout) {
		return layout.itemWidth;
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.imageLoader;
	}

	public static Bitmap getDefaultImage(ModulePageLayout layout) {
		return layout.defaultImage;
	}
}
