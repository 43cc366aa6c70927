package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.WeShopAlbumView;

import java.util.ArrayList;

/**
 * The picker grid of the album: the camera cell first, then the pictures on the device, each
 * checked while it is among the chosen photos. A tap on a picture chooses or drops it.
 */
public final class AlbumPickerAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	final WeShopAlbumView albumView;
	/** The pictures' paths. */
	public final ArrayList<String> paths = new ArrayList<String>();
	/** Whether each picture is chosen. */
	public final ArrayList<Boolean> checked = new ArrayList<Boolean>();

	public AlbumPickerAdapter(WeShopAlbumView albumView, ArrayList<String> pictures) {
		this.albumView = albumView;
		for (String path : pictures) {
			paths.add(path);
			checked.add(Boolean.valueOf(indexOfPhoto(path) >= 0));
		}
	}

	/** The position of the path among the chosen photos, or -1. */
	private int indexOfPhoto(String path) {
		ArrayList photos = WeShopAlbumView.getPhotos(albumView);
		for (int i = 0; i < photos.size(); i++) {
			AlbumPhoto photo = (AlbumPhoto) photos.get(i);
			if (photo.type == 1 && path.equals(photo.path))
				return i;
		}
		return -1;
	}

	public int getCount() {
		return paths.size() + 1;
	}

	public Object getItem(int position) {
		return position == 0 ? null : paths.get(position - 1);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View cell = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(R.layout.listitem_album_imageview, null);
		ImageView image = (ImageView) cell.findViewById(R.id.albumImage);
		if (position == 0) {
			image.setImageResource(android.R.drawable.ic_menu_camera);
			cell.setOnClickListener(new AlbumCaptureClickListener(this));
		} else {
			WeShopAlbumView.getActivity(albumView).imageLoader.loadSizedImage(WeShopAlbumView.getActivity(albumView), paths.get(position - 1), image, null, 0, 0, null, 5);
			cell.setBackgroundColor(checked.get(position - 1).booleanValue() ? Color.rgb(0x33, 0x99, 0xff) : Color.TRANSPARENT);
		}
		return cell;
	}

	/** Chooses the picture while fewer than 9 are chosen, or drops it when it was chosen. */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0)
			return;
		String path = paths.get(position - 1);
		ArrayList photos = WeShopAlbumView.getPhotos(albumView);
		int index = indexOfPhoto(path);
		if (index >= 0) {
			photos.remove(index);
			checked.set(position - 1, Boolean.FALSE);
		} else if (photos.size() < 10) {
			WeShopAlbumView.addPhoto(albumView, path);
			checked.set(position - 1, Boolean.TRUE);
		} else {
			WeShopAlbumView.getShakeView(albumView).startAnimation(WeShopAlbumView.getShakeAnimation(albumView));
			return;
		}
		WeShopAlbumView.showCount(albumView);
		notifyDataSetChanged();
	}
}
