/*
 * Starts a camera capture to add a photo to the album, as long as the album view holds fewer than
 * ten photos. It builds one fixed file path under the app's external files folder, stores that
 * path on the album view, creates the file if it is missing, and asks a camera app to write its
 * capture there with request code 50001. When storage is not mounted, a dialog shows the storage
 * state. When the list is full, the shake view plays the shake animation.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class AlbumCaptureClickListener implements View.OnClickListener {
    private AlbumPickerAdapter owner;

    AlbumCaptureClickListener(AlbumPickerAdapter holder) {
        this.owner = holder;
    }

    @Override
    public final void onClick(View v) {
        // The raw list size is checked here: size 9 lets the capture go ahead, while size 10 goes
        // to the shake branch.
        if (WeShopAlbumView.getPhotos(this.owner.albumView).size() < 10) {
            String state = Environment.getExternalStorageState();
            // "mounted" is the value of Environment.MEDIA_MOUNTED, so any other state falls
            // through to the dialog.
            if (state.equals("mounted")) {
                // Every capture uses the same file name, so each new shot overwrites the previous
                // one.
                WeShopAlbumView.setCameraPath(this.owner.albumView, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + WeShopAlbumView.getActivity(this.owner.albumView).getPackageName() + "/files/" + "camera" + ".jpg");
                File file = new File(WeShopAlbumView.getCameraPath(this.owner.albumView));
                try {
                    // Parent folders and an empty file are made first so the capture has a target;
                    // if this fails, the failure is logged and the intent is still sent.
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                } catch (IOException e) {
                    Logger.error("ZhuiDebug", "Could not create file.", e);
                }
                Logger.log("ZhuiDebug", WeShopAlbumView.getCameraPath(this.owner.albumView));
                Uri uri = Uri.fromFile(file);
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // "output" is MediaStore.EXTRA_OUTPUT, which tells the camera app where to write
                // the full-size image.
                intent.putExtra("output", uri);
                WeShopAlbumView.getActivity(this.owner.albumView).startActivityForResult(intent, 50001);
                return;
            }
            new AlertDialog.Builder(WeShopAlbumView.getActivity(this.owner.albumView)).setMessage(WeShopAlbumView.getActivity(this.owner.albumView).getString(R.string.media_mounted) + state).setCancelable(true).create().show();
            return;
        }
        WeShopAlbumView.getShakeView(this.owner.albumView).startAnimation(WeShopAlbumView.getShakeAnimation(this.owner.albumView));
    }
}
