package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3692580.MyApplication;
import cn.zhui.client3692580.view.WeShopAroundDetailView;

public final class ShopDownloadListener
  implements DownloadListener
{
  /**
   * The detail view argument is not kept.
   */
  public ShopDownloadListener(WeShopAroundDetailView detailView)
  {
  }

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
  {
    // Asks the user to confirm before downloading. Only the confirm button gets the URL; cancel
    // just closes the dialog.
    new AlertDialog.Builder(MyApplication.currentActivity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmClickListener(this, url)).setNegativeButton(2131165222, new DownloadCancelClickListener(this)).show();
  }
}
