/*
 * Answers a web view download request with a confirmation dialog on the application's current
 * activity. The confirm button gets a DownloadConfirmClickListener holding the url, and the cancel
 * button gets a DownloadCancelClickListener. The detail view passed in is not kept.
 */
package unnamed;

import cn.zhui.client3692580.R;
import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3692580.MyApplication;
import cn.zhui.client3692580.view.WeShopAroundDetailView;

public final class ShopDownloadListener
  implements DownloadListener
{
  public ShopDownloadListener(WeShopAroundDetailView detailView)
  {
  }

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
  {
    new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.ic_launcher).setTitle(R.string.dialog_title_jsalert).setMessage(R.string.download_message).setPositiveButton(R.string.common_confirm, new DownloadConfirmClickListener(this, url)).setNegativeButton(R.string.common_cancel, new DownloadCancelClickListener(this)).show();
  }
}
