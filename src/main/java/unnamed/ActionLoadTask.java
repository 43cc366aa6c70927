/*
 * Loads a form for an action item on a background thread, then shows it either as a view added to
 * a given layout or as a new activity. The constructor shows a loading dialog at once.
 * doInBackground fetches the form into the result field. onPostExecute reads that field, reports
 * errors, picks the display path from mode and dismisses the dialog on every path.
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
import cn.zhui.client3692580.view.ActionView;

public final class ActionLoadTask extends AsyncTask {
    private ActionItem action;
    private String key;
    private int mode;
    private int shareType;
    private InnerItem innerItem;
    private Context context;
    private LoadingDialog progressDialog;
    /**
     * Set by requestAction on the worker thread and read in onPostExecute; it stays null when the
     * request throws.
     */
    private FormShowList result;
    private LayoutRelative layout;
    private android.widget.RelativeLayout.LayoutParams layoutParams;
    private Intent intent;

    @Override
    protected final Object doInBackground(Object[] params) {
        return requestAction();
    }

    @Override
    protected final void onPostExecute(Object resultObject) {
        FormShowList formShowList;
        formShowList = (FormShowList) resultObject;
        // A null result means the request threw or returned nothing, so a generic error message is
        // shown instead.
        if (result == null) {
            ActionLauncher.showMessage((Activity) context, context.getString(R.string.action_request_error), null);
            progressDialog.dismiss();
            super.onPostExecute(formShowList);
            return;
        }
        if (!result.status.success) {
            ActionLauncher.showMessage((Activity) context, result.status.message, result.status);
            progressDialog.dismiss();
            super.onPostExecute(formShowList);
            return;
        }
        // A negative mode embeds the form inline: an ActionView is built with the stored layout
        // params and added to the layout, and no activity is started.
        if (mode < 0) {
            final ActionView view = new ActionView(context);
            view.setLayoutParams(layoutParams);
            view.bind((BaseActivity) context, action, result, 0);
            layout.addView(view);
            progressDialog.dismiss();
            super.onPostExecute(formShowList);
            return;
        }
        intent = new Intent(context, BaseActivity.class);
        intent.putExtra("ApiFormShowList", result);
        intent.putExtra("ActionItem", action);
        intent.putExtra("ZID", action.zid);
        intent.putExtra("ActionID", action.actionId);
        intent.putExtra("SourceID", action.sourceId);
        intent.putExtra("ActionParam", action.actionParam);
        intent.putExtra("InnerItem", innerItem);
        intent.putExtra("ShareType", shareType);
        // Without keepHistory the opened activity is not kept on the back stack.
        if (!action.keepHistory)
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // Mode 0 starts the activity plainly and mode 1 waits for a result under request code
        // 60234; any other non-negative mode fills the intent but starts nothing.
        if (mode == 0) {
            context.startActivity(intent);
        } else {
            if (mode == 1)
                ((Activity) context).startActivityForResult(intent, 60234);
        }
        progressDialog.dismiss();
        super.onPostExecute(formShowList);
    }

    /**
     * The share type comes before the mode.
     */
    public ActionLoadTask(Context context, ActionItem action, String key, int shareType, int mode, InnerItem innerItem, LayoutRelative layout, android.widget.RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.mode = mode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.layoutParams = layoutParams;
        this.shareType = shareType;
        this.key = key;
        // The dialog appears when the task is built, so construction must happen on the UI thread;
        // each onPostExecute path dismisses it.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    private FormShowList requestAction() {
        try {
            // The key is appended straight after the action parameter, so an actionParam of "a=1"
            // and a key of "&b=2" send "a=1&b=2".
            result = Logger.loadFormShowList(context, action.zid, action.actionId, action.sourceId, action.actionParam + key, action, false);
        } catch (Exception e) {
            // Exceptions are only printed; result then keeps its earlier value, which is null for
            // a new task.
            e.printStackTrace();
        }
        return result;
    }

}
