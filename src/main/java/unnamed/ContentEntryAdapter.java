/*
 * Binds ContentEntry rows from the items list, which setItems swaps and refreshes. getView reuses
 * the recycled row or inflates itemLayout without a parent, then finds the image, title and text
 * views. A ContentLoadingEntry becomes the loading text. Other entries get their title, their
 * summary, and a picture when they have a URL.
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

import java.util.ArrayList;

/** Rows or cells of content entries: picture, title and summary; a loading entry shows "loading". */
public final class ContentEntryAdapter extends BaseAdapter {
	public ArrayList items;
	private Context context;
	private int itemLayout;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;

	/** owner is the list or grid that shows the entries. */
	public ContentEntryAdapter(View owner, Context context, int itemLayout, ArrayList items) {
		this.context = context;
		this.itemLayout = itemLayout;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader();
	}

	/** Shows the given entries in place of the ones shown. */
	public void setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A reused row may come from either kind of entry, so both branches below set every view
		// they use.
		View row = convertView != null ? convertView : inflater.inflate(itemLayout, null);
		ContentEntry entry = (ContentEntry) items.get(position);
		ImageView image = (ImageView) row.findViewById(R.id.clist_image);
		TextView title = (TextView) row.findViewById(R.id.clist_title);
		TextView text = (TextView) row.findViewById(R.id.clist_text);
		// The loading entry hides the image and clears the summary, so a recycled row shows
		// nothing of the entry it held before.
		if (entry instanceof ContentLoadingEntry) {
			image.setVisibility(View.GONE);
			title.setText(R.string.tips_loading);
			text.setText("");
		} else {
			title.setText(entry.title);
			text.setText(entry.summary);
			// An empty imageUrl hides the image and skips loading. Otherwise the URL is passed
			// through Logger.resolveImageUrl with the image view's layout width and height, and
			// the loader gets 0, 0 as its own size.
			image.setVisibility(entry.imageUrl.equals("") ? View.GONE : View.VISIBLE);
			if (!entry.imageUrl.equals(""))
				imageLoader.loadSizedImage(context, Logger.resolveImageUrl(context, entry.imageUrl, image.getLayoutParams().width,
						image.getLayoutParams().height), image, null, 0, 0, null, 0);
		}
		return row;
	}
}
