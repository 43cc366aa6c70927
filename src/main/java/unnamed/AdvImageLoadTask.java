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
    ArrayList urls;
    final PhoneGap gap;

    protected final void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            
            if (this.gap.advConfig.displayType == 0) {
                this.imageView.setOnClickListener(new AdvClickListener(this));
            }
            
            PhoneGap.setAdvLoaded(this.gap, true);
        }
        PhoneGap.getAdvLoadLatch().countDown();
    }

    public AdvImageLoadTask(PhoneGap gap, Context cxt, ImageView iView, ArrayList aUrls) {
        this.gap = gap;
        context = cxt;
        imageView = iView;
        urls = aUrls;
    }

    private Bitmap loadBitmap(String... strUrl) {
        Bitmap bm = null;
        try {
            String url = strUrl[0];
            String cachefile = "ZHUI_ICONCACHE_" + Md5Util.md5(url) + ".png";
            
            if (this.gap.getFileStreamPath(cachefile).exists()) {
                bm = BitmapFactory.decodeFile(this.gap.getFileStreamPath(cachefile).getAbsolutePath());
            } else {
                Bitmap bmcache = HttpClient.fetchBitmap(context, url);
                int height = bmcache.getHeight();
                int weight = bmcache.getWidth();
                int iWidth = 0;
                int iHeight = 0;
                iWidth = this.gap.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                iHeight = height * iWidth / weight;
                bm = Bitmap.createScaledBitmap(bmcache, iWidth, iHeight, true);
                if (bm != bmcache) bmcache.recycle();

                FileOutputStream outStream = this.gap.openFileOutput(cachefile, 0);
                bm.compress(Bitmap.CompressFormat.PNG, 90, outStream);
                outStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    @Override
    protected final Bitmap doInBackground(String[] strUrl) {
        return loadBitmap(strUrl);
    }
}
