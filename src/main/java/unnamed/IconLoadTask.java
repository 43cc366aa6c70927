/*
 * AsyncTask that loads the ad icon bitmap off the main thread and shows it in the given ImageView.
 * The icon URL is looked up in a private file cache whose name comes from the URL's MD5. On a miss
 * the image is downloaded, scaled to 60% of the screen width and saved as PNG for next time.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3692580.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {
    final HtmlModeActivity activity;
    private Context context;
    private ImageView imageView;
    /**
     * Actions for this ad; IconClickListener launches only the first one.
     */
    ArrayList actions;

    protected final Object doInBackground(Object[] params) {
        // Only the first string in params is used, as the icon URL.
        return loadIconBitmap((String[]) params);
    }

    /**
     * The load latch is counted down whether or not a bitmap arrived, so its waiters are always
     * released. A click handler is attached only for displayType 0.
     */
    protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
            if (this.activity.adConfig.displayType == 0) {
                this.imageView.setOnClickListener(new IconClickListener(this));
            }
            // The ad is marked loaded only when a bitmap arrived, so a failed load leaves that
            // flag untouched.
            HtmlModeActivity.setAdLoaded(this.activity, true);
        }
        HtmlModeActivity.getLoadLatch().countDown();
    }

    public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList actions) {
        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.actions = actions;
    }

    private Bitmap loadIconBitmap(String... urls) {
        Bitmap bitmap = null;
        try {
            String url = urls[0];
            String fileName = "ZHUI_ICONCACHE_" + Md5Util.md5(url) + ".png";
            // A cached file is decoded as it is, without rescaling, because this method only ever
            // writes the scaled bitmap to the cache.
            if (this.activity.getFileStreamPath(fileName).exists()) {
                bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(fileName).getAbsolutePath());
            } else {
                // Any failure from here on, such as a null download or a write error, is caught
                // below, and the method returns the bitmap assigned so far, which may be null.
                Bitmap downloaded = HttpClient.fetchBitmap(this.context, url);
                int height = downloaded.getHeight();
                int width = downloaded.getWidth();
                // Scale to 60% of the screen width, keeping the aspect ratio
                int targetWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                // On a 720 px wide screen targetWidth is 432, so a 200x100 source becomes 432x216.
                bitmap = Bitmap.createScaledBitmap(downloaded, targetWidth, height * targetWidth / width, true);
                // The source is recycled only when createScaledBitmap returned a new bitmap,
                // because it can return the same object when the size already matches.
                if (bitmap != downloaded) downloaded.recycle();
                FileOutputStream fileOutputStream = this.activity.openFileOutput(fileName, Context.MODE_PRIVATE);
                // PNG is lossless, so the quality value 90 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                fileOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
