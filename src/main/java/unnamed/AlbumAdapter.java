/*
 * Turns the album view's photo list into cells, reading that list on every call instead of keeping
 * a copy, so edits made there show after notifyDataSetChanged. Each cell shows its photo through
 * the activity's image loader and carries an AlbumItemClickListener that removes that photo when
 * the cell is clicked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.WeShopAlbumView;

public final class AlbumAdapter extends BaseAdapter {
    final WeShopAlbumView albumView;

    public AlbumAdapter(WeShopAlbumView albumView) {
        this.albumView = albumView;
    }

    public final Object getItem(int position) {
        return (AlbumPhoto) WeShopAlbumView.getPhotos(this.albumView).get(position);
    }

    public final int getCount() {
        // Reports one fewer than the list's size, so the last stored element never gets a cell;
        // with three photos stored, two cells appear.
        return WeShopAlbumView.getPhotos(this.albumView).size() - 1;
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        AlbumPhoto photo = (AlbumPhoto) WeShopAlbumView.getPhotos(this.albumView).get(position);
        if (photo != null) {
            ImageView imageView;
            // A view with no tag is inflated afresh, and its ImageView is cached in the tag so
            // later reuse skips findViewById.
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(WeShopAlbumView.getActivity(this.albumView)).inflate(R.layout.listitem_album_imageview, null);
                imageView = (ImageView) convertView.findViewById(R.id.albumImage);
                convertView.setTag(imageView);
            } else {
                imageView = (ImageView) convertView.getTag();
            }
            // Only type 1 photos request an image; for any other type the ImageView is left
            // untouched.
            if (photo.type == 1) {
                WeShopAlbumView.getActivity(this.albumView).imageLoader.loadSizedImage(WeShopAlbumView.getActivity(this.albumView), photo.path + "", imageView, null, 0, 0, null, 5);
            }
            // A new listener bound to this position is set on every bind, so a reused view always
            // removes the photo at its current position.
            convertView.setOnClickListener(new AlbumItemClickListener(this, position));
        }
        return convertView;
    }
}
