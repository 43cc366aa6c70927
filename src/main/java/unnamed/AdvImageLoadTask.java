/*
 * Loads the advertisement bitmap in the background and shows it in the overlay's ImageView. The
 * background step decodes a cached PNG from app-private storage when one exists for the URL.
 * Otherwise it downloads the image, scales it and writes it to that cache. On the main thread it
 * shows the bitmap, attaches a click listener for display type 0 and sets the loaded flag. It
 * releases the load latch even when no bitmap came back.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3692580.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 动态加载图片，加载广告图片到ImageView
 */
public final class AdvImageLoadTask extends AsyncTask<String, Void, Bitmap> {
    private ImageView imageView;
    private Context context;
    /**
     * Only the first element is used, by AdvClickListener when the image is tapped.
     */
    ArrayList actions;
    final PhoneGap gap;

    protected final void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            
            if (this.gap.advConfig.displayType == 0) {
                this.imageView.setOnClickListener(new AdvClickListener(this));
            }
            
            PhoneGap.setAdvLoaded(this.gap, true);
        }
        // Counted down even for a null bitmap, so AdvPopupRunnable's await returns after a failed
        // load too.
        PhoneGap.getAdvLoadLatch().countDown();
    }

    public AdvImageLoadTask(PhoneGap gap, Context context, ImageView imageView, ArrayList actions) {
        this.gap = gap;
        this.context = context;
        this.imageView = imageView;
        this.actions = actions;
    }

    private Bitmap loadBitmap(String... params) {
        Bitmap bitmap = null;
        try {
            String url = params[0];
            // The cache name depends only on the URL's MD5, so later loads of the same URL read
            // the file written here.
            String cacheFile = "ZHUI_ICONCACHE_" + Md5Util.md5(url) + ".png";
            
            if (this.gap.getFileStreamPath(cacheFile).exists()) {
                bitmap = BitmapFactory.decodeFile(this.gap.getFileStreamPath(cacheFile).getAbsolutePath());
            } else {
                Bitmap original = HttpClient.fetchBitmap(context, url);
                int height = original.getHeight();
                int width = original.getWidth();
                int scaledWidth = 0;
                int scaledHeight = 0;
                scaledWidth = this.gap.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                // The height keeps the aspect ratio. For example, a 400x200 image on a
                // 720-pixel-wide display becomes 432 wide (720*60/100) and 216 high (200*432/400).
                scaledHeight = height * scaledWidth / width;
                bitmap = Bitmap.createScaledBitmap(original, scaledWidth, scaledHeight, true);
                if (bitmap != original) original.recycle();

                FileOutputStream outStream = this.gap.openFileOutput(cacheFile, Context.MODE_PRIVATE);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, outStream);
                outStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    protected final Bitmap doInBackground(String[] params) {
        return loadBitmap(params);
    }
}
