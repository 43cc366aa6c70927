/*
 * Loads a shop's home data, then either opens it in a new BaseActivity or embeds a
 * WeShopShopHomeView in a given container. A loading dialog appears at construction.
 * doInBackground fetches and parses the wsindex response off the UI thread. onPostExecute then
 * routes by result and mode on the UI thread and dismisses the dialog. Failures show either the
 * server message or the network error string.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import cn.zhui.client3692580.component.LayoutRelative;
import cn.zhui.client3692580.view.WeShopShopHomeView;

public final class ShopHomeLoadTask extends AsyncTask<Object, Integer, ShopHomeResponse> {
    private Context context;
    private ActionItem action;
    /**
     * 0 starts the screen plainly and 1 starts it for a result with request code 60234. Values
     * above 1 build the intent without starting anything.
     */
    private int mode;
    private Intent intent;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private ShopHomeResponse shopHome;
    private LoadingDialog dialog;

    public ShopHomeLoadTask(Context context, ActionItem action, int mode, InnerItem innerItem,
                            LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog appears as soon as the task is constructed, before execute runs the
        // background load.
        this.dialog = LoadingDialog.create(this.context);
        this.dialog.show();
    }

    @Override
    protected final ShopHomeResponse doInBackground(final Object[] params) {
        return loadShopHome();
    }

    private ShopHomeResponse loadShopHome() {
        try {
            Context context = this.context;
            String actionParam = this.action.actionParam;
            // actionParam is appended right after "?", so it supplies the query parameters itself,
            // followed by the common parameters.
            StringBuilder url = new StringBuilder()
                    .append(AppConfig.getBaseUrl(context, "") + "/weshop/shop/wsindex")
                    .append('.')
                    .append(AppConfig.pageExtension)
                    .append("?")
                    .append(actionParam)
                    .append(AppConfig.getCommonParams(context));
            String text = HttpClient.fetchText(context, url.toString(), 0, true, false);
            this.shopHome = new ShopHomeResponse(text);
        } catch (Exception e) {
            // An exception leaves shopHome null and dismisses the dialog early, so onPostExecute
            // takes the network-error branch.
            e.printStackTrace();
            this.dialog.dismiss();
        }

        return shopHome;
    }

    @Override
    protected final void onPostExecute(final ShopHomeResponse response) {
        // The field is checked instead of the parameter, but both hold the same value returned by
        // loadShopHome.
        if (this.shopHome != null) {
            if (this.shopHome.result.success) {
                // A non-negative mode opens a new screen; a negative one embeds the shop view into the container
                if (this.mode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("ShopHomeIndex", shopHome);
                    this.intent.putExtra("ActionItem", this.action);
                    this.intent.putExtra("ZID", this.action.zid);
                    this.intent.putExtra("ActionID", this.action.actionId);
                    this.intent.putExtra("SourceID", this.action.sourceId);
                    this.intent.putExtra("ActionParam", this.action.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);

                    if (!this.action.keepHistory) {
                        // FLAG_ACTIVITY_NO_HISTORY: the opened screen
                        // leaves the back stack once the user navigates away.
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if (this.mode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.mode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    // Embedding needs the context to be a BaseActivity and container to be
                    // non-null. The view takes the given layout parameters and is bound to the
                    // action and response.
                    WeShopShopHomeView view = new WeShopShopHomeView(context);
                    view.setLayoutParams(this.layoutParams);
                    view.bind((BaseActivity) context, this.action, shopHome);
                    this.container.addView(view);
                }
            } else {
                // A parsed but unsuccessful response shows its own message along with its result.
                // A response that is absent shows the err_network string with no result.
                ActionLauncher.showMessage((Activity) context, shopHome.result.message, shopHome.result);
            }
        } else {
            ActionLauncher.showMessage((Activity) context, context.getString(R.string.err_network), null);
        }

        // The dialog is dismissed on every branch; after a failed load it was already dismissed
        // once in loadShopHome.
        this.dialog.dismiss();
        super.onPostExecute(response);
    }
}
