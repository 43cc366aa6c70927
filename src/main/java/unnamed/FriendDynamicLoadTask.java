/*
 * Loads the first page of friend dynamics off the UI thread, then either opens a new screen
 * carrying the result or adds a view showing it to a given container. The constructor shows a
 * loading dialog at once, so the task must be built on the UI thread. doInBackground stores the
 * fetched result in the dynamicResult field. onPostExecute reads that field, not its parameter,
 * and chooses by the result's status and by openMode before it dismisses the dialog.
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
import cn.zhui.client3692580.view.WeShopFriendDynamicView;

/**
 * 动态加载异步任务
 */
public final class FriendDynamicLoadTask extends AsyncTask<Void, Void, FriendDynamicResult>
{
    /**
     * 一次加载动态个数
     */
    private final static int PAGE_SIZE = 20;
    
    /**
     * Always requests page 1, with PAGE_SIZE giving 20 items per page.
     */
    private final static int PAGE_INDEX = 1;

    /**
     * 加载提示框
     */
    private LoadingDialog loadingDialog;

    /**
     * 页面上下文
     */
    private Context context;
    
    /**
     * 容器布局参数
     */
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * 动作项目
     */
    private ActionItem actionItem;

    /**
     * 动作跳转意图
     */
    private Intent intent;

    /**
     * 打开模式
     */
    private int openMode;

    /**
     * 动态数据
     */
    private FriendDynamicResult dynamicResult;

    /**
     * 内联项目
     */
    private InnerItem innerItem;

    /**
     * 容器
     */
    private LayoutRelative container;

    /**
     * 构造函数
     * @param context
     * @param actionItem
     * @param openMode
     * @param innerItem
     * @param container
     * @param layoutParams
     */
    public FriendDynamicLoadTask(Context context, ActionItem actionItem,
            int openMode, InnerItem innerItem, LayoutRelative container,
            RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        this.actionItem = actionItem;
        this.openMode = openMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        
        // The dialog stays up until onPostExecute dismisses it, or until a failed fetch dismisses
        // it earlier.
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    @Override
    protected FriendDynamicResult doInBackground(Void... params)
    {
        return fetchFriendDynamic();
    }

    // 抓取数据
    private FriendDynamicResult fetchFriendDynamic()
    {
        try
        {
            // Always the same page: PAGE_INDEX 1 with PAGE_SIZE 20 items.
            dynamicResult = Logger
                    .loadFriendDynamics(context, PAGE_INDEX, PAGE_SIZE);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The exception leaves dynamicResult null, so onPostExecute shows the unknown-error
            // message and calls dismiss a second time.
            loadingDialog.dismiss();
        }
        return dynamicResult;
    }

    @Override
    protected void onPostExecute(FriendDynamicResult result)
    {

        // Null means the fetch threw; a non-null result that reports failure shows the server's
        // own status message instead.
        if (dynamicResult != null)
        {
            if (dynamicResult.status.success)
            {
                // A non-negative openMode opens BaseActivity; a negative one builds the view in
                // place, which needs container and layoutParams to be set.
                if (openMode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    
                    intent.putExtra("FriendDynamicList", dynamicResult);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    
                    // setFlags replaces all flags on the intent, so no history entry is the only
                    // flag it can carry.
                    if (!actionItem.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    
                    // Mode 0 starts the screen plainly and mode 1 starts it for result with
                    // request code 60234; any other non-negative mode builds the intent but starts
                    // nothing.
                    if (openMode == 0)
                    {
                        context.startActivity(intent);
                    }
                    else if (openMode == 1)
                    {
                        ((Activity) context).startActivityForResult(intent,
                                60234);
                    }
                }
                else
                {
                    // The in-place path casts context to BaseActivity for bind, so a plain Context
                    // fails here.
                    WeShopFriendDynamicView friendPageView = new WeShopFriendDynamicView(
                            context);
                    friendPageView.setLayoutParams(layoutParams);
                    friendPageView.bind((BaseActivity) context, dynamicResult);
                    container.addView(friendPageView);
                }
            }
            else
                ActionLauncher.showMessage((Activity) context,
                        dynamicResult.status.message, dynamicResult.status);
        }
        else
            ActionLauncher.showMessage((Activity) context,
                    context.getString(R.string.UnknownMsg), null);
        
        loadingDialog.dismiss();
        
        super.onPostExecute(result);
    }
}
