package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import cn.zhui.client3692580.component.LayoutRelative;

/**
 * Loads one nearby shop's detail, then opens it on a new screen: mode 0 plainly, mode 1 for a
 * result. Its arguments are those of ShopHomeLoadTask plus the shop; no caller embeds the detail,
 * so the container and its layout parameters go unused.
 */
public final class ShopAsyncTask extends AsyncTask<Void, Void, JsonResponse> {
	private Context context;
	private ActionItem action;
	private int mode;
	private int shopId;
	private InnerItem innerItem;
	private LoadingDialog dialog;

	/** Shows the loading dialog, so it is built on the UI thread. */
	public ShopAsyncTask(Context context, ActionItem action, int mode, int shopId, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.shopId = shopId;
		this.innerItem = innerItem;
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	@Override
	protected JsonResponse doInBackground(Void... params) {
		try {
			return HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/shop/WsShopDetail."
					+ AppConfig.pageExtension + "?ShopID=" + shopId + AppConfig.getCommonParams(context), 0, true, false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(JsonResponse answer) {
		dialog.dismiss();
		if (answer == null) {
			ActionLauncher.showMessage((Activity) context, context.getString(R.string.err_network), null);
			return;
		}
		JsonStatusResult status = new JsonStatusResult(answer.getObject("StatusInfo"));
		if (!status.success) {
			ActionLauncher.showMessage((Activity) context, status.message, status);
			return;
		}
		ShopAroundItem shop = new ShopAroundItem(answer.getObject("Shop"));
		// The shop's page is a path on the server.
		if (shop.detailUrl.startsWith("/"))
			shop.detailUrl = AppConfig.getBaseUrl(context, "") + shop.detailUrl;
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ShopAroundDetail", shop);
		intent.putExtra("ActionItem", action);
		intent.putExtra("InnerItem", innerItem);
		if (!action.keepHistory)
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		if (mode == 0)
			context.startActivity(intent);
		else if (mode == 1)
			((Activity) context).startActivityForResult(intent, 60234);
	}
}
