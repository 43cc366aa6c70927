/*
 * Removes one photo from the album when its cell is clicked. Then it updates the count field, the
 * count text and the preview adapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3692580.view.WeShopAlbumView;

final class AlbumItemClickListener implements View.OnClickListener {
    private AlbumAdapter adapter;
    private int position;

    AlbumItemClickListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // For a type 1 photo, every selection entry whose path matches is unchecked, not just the
        // first, and the selection adapter is refreshed.
        if (((AlbumPhoto) WeShopAlbumView.getPhotos(this.adapter.albumView).get(this.position)).type == 1) {
            for (int i = 0; i < WeShopAlbumView.getSelection(this.adapter.albumView).paths.size(); i++) {
                if ((WeShopAlbumView.getSelection(this.adapter.albumView).paths.get(i) + "").equals(((AlbumPhoto) WeShopAlbumView.getPhotos(this.adapter.albumView).get(this.position)).path)) {
                    WeShopAlbumView.getSelection(this.adapter.albumView).checked.set(i, Boolean.valueOf(false));
                }
            }
            WeShopAlbumView.getAdapter(this.adapter.albumView).notifyDataSetChanged();
        }
        WeShopAlbumView.getPhotos(this.adapter.albumView).remove(this.position);
        // The count is read after the removal, so the text shows the new count out of nine.
        WeShopAlbumView.setCount(this.adapter.albumView, this.adapter.getCount());
        WeShopAlbumView.getCountText(this.adapter.albumView).setText(this.adapter.getCount() + "/9");
        WeShopAlbumView.getPreviewAdapter(this.adapter.albumView).notifyDataSetChanged();
    }
}
