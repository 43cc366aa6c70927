/*
 * Shows a long toast that joins the web load error string to the description of the failed
 * request; ShopWebViewClient posts it to the detail view's handler.
 */
package unnamed;

import cn.zhui.client3692580.R;
import android.annotation.TargetApi;
import android.os.Build;
import android.widget.Toast;

import cn.zhui.client3692580.view.WeShopAroundDetailView;

final class WebErrorToastTask
  implements Runnable
{
  private ShopWebViewClient client;
  private String description;

  WebErrorToastTask(ShopWebViewClient client, String description)
  {
    this.client = client;
    this.description = description;
  }

  @Override
  @TargetApi(Build.VERSION_CODES.FROYO)
  public final void run()
  {
    Toast.makeText(WeShopAroundDetailView.getActivity(this.client.view), WeShopAroundDetailView.getActivity(this.client.view).getString(R.string.web_load_error) + ": " + this.description, Toast.LENGTH_LONG).show();
  }
}
