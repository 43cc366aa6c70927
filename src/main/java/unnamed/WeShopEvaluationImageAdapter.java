/*
 * Backs the evaluation's photo grid with a list it shares with WeShopEvaluationView without
 * copying it, so adding to that list and calling notifyDataSetChanged is what redraws the grid.
 * Each call inflates a fresh cell and ignores convertView. The last position becomes an add button
 * wired to WeShopEvaluationAddPicListener. Every other position loads its AlbumPhoto from its path
 * and shows it at 0.4 opacity until its uploadStatus is 100.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.WeShopEvaluationView;

import java.util.ArrayList;

/**
 * The evaluation's photo grid: the picked photos, dimmed until uploaded, and the picker's trailing
 * entry last as the cell that adds more.
 */
public final class WeShopEvaluationImageAdapter extends BaseAdapter {
	private final WeShopEvaluationView view;
	private final ArrayList pics;

	public WeShopEvaluationImageAdapter(WeShopEvaluationView view, ArrayList pics) {
		this.view = view;
		this.pics = pics;
	}

	@Override
	public int getCount() {
		return pics.size();
	}

	@Override
	public Object getItem(int position) {
		return pics.get(position);
	}

	/**
	 * This is an unchecked cast. getView never calls it for the last position.
	 */
	public AlbumPhoto getPic(int position) {
		return (AlbumPhoto) pics.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = (ImageView) LayoutInflater.from(WeShopEvaluationView.getActivity(view))
				.inflate(R.layout.weshop_evaluation_pic, parent, false);
		// With 3 entries, positions 0 and 1 are photos and position 2 is the add cell. A list of
		// one entry shows only the add cell.
		if (position == getCount() - 1) {
			image.setImageResource(android.R.drawable.ic_input_add);
			image.setOnClickListener(new WeShopEvaluationAddPicListener(view));
		} else {
			WeShopEvaluationView.getActivity(view).imageLoader.loadSizedImage(WeShopEvaluationView.getActivity(view),
					getPic(position).path, image, null, 0, 0, null, 5);
			image.setAlpha(getPic(position).uploadStatus == 100 ? 1f : 0.4f);
		}
		return image;
	}
}
