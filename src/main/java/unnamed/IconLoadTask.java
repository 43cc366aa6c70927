package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3692580.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Loads the first URL's bitmap in the background. The scaled result is cached in app-private
 * storage under the MD5 of the URL.
 */
public final class IconLoadTask extends AsyncTask {
    final HtmlModeActivity activity;
    private Context context;
    private ImageView imageView;
    ArrayList images;

    protected final Object doInBackground(Object[] paramVarArgs) {
        return loadIconBitmap((String[]) paramVarArgs);
    }

    /**
     * The load latch is counted down whether or not a bitmap arrived, so its waiters are always
     * released. A click handler is attached only for displayType 0.
     */
    protected final void onPostExecute(Object object) {
        Bitmap bitmap = (Bitmap) object;
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
            if (this.activity.adConfig.displayType == 0) {
                this.imageView.setOnClickListener(new IconClickListener(this));
            }
            HtmlModeActivity.setAdLoaded(this.activity, true);
        }
        HtmlModeActivity.getLoadLatch().countDown();
    }

    public IconLoadTask(HtmlModeActivity activity2, Context paramContext, ImageView paramImageView, ArrayList paramArrayList) {
        this.activity = activity2;
        this.context = paramContext;
        this.imageView = paramImageView;
        this.images = paramArrayList;
    }

    /**
     * Any exception, such as a failed download or a zero-width image, is printed. The method then
     * returns whatever bitmap existed before the failure, often null.
     */
    private Bitmap loadIconBitmap(String... paramVarArgs) {
        Bitmap bitmap2 = null;
        try {
            String str = paramVarArgs[0];
            String fileName = "ZHUI_ICONCACHE_" + Md5Util.md5(str) + ".png";
            if (this.activity.getFileStreamPath(fileName).exists()) {
                bitmap2 = BitmapFactory.decodeFile(this.activity.getFileStreamPath(fileName).getAbsolutePath());
            } else {
                Bitmap bitmap1 = HttpClient.fetchBitmap(this.context, str);
                int i = bitmap1.getHeight();
                int j = bitmap1.getWidth();
                // Scale to 60% of the screen width, keeping the aspect ratio
                int k = this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                // On a 720 px wide screen k is 432, so a 200x100 source becomes 432x216.
                bitmap2 = Bitmap.createScaledBitmap(bitmap1, k, i * k / j, true);
                if (bitmap2 != bitmap1) bitmap1.recycle();
                // The cache file is written with MODE_PRIVATE; PNG is lossless, so the quality
                // value 90 has no effect.
                FileOutputStream fileOutputStream = this.activity.openFileOutput(fileName, 0);
                bitmap2.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                fileOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap2;
    }
}
