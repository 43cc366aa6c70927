/*
 * Sends the evaluation on a background thread, either as a comment or as an order-finish request
 * chosen by the action item's isComment flag. Any result or error is posted as a Runnable to the
 * view's handler, so UI work happens on the handler's thread and not here. An exception anywhere
 * in run, including a null result, ends in WeShopEvaluationSubmitErrorRunnable.
 */
package unnamed;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.WeShopEvaluationView;

import java.net.URLEncoder;

/**
 * 提交任务
 */
final class WeShopEvaluationSubmitTask implements Runnable
{
    /**
     * 监听器
     */
    final WeShopEvaluationSubmitListener listener;
    
    /**
     * 图像标识列表
     */
    private String picIds;
    
    /**
     * 构造函数
     * @param listener
     * @param picIds
     */
    WeShopEvaluationSubmitTask(WeShopEvaluationSubmitListener listener, 
            String picIds)
    {
        this.listener = listener;
        this.picIds = picIds;
    }
    
    @Override
    public void run()
    {
        
        try
        {
            String message = WeShopEvaluationView.getContentEdit(listener.view).getText().toString();
            // Empty text with pictures is replaced by the ImageString resource; empty text with no
            // pictures is sent as an empty message.
            if (message.equals("") && !picIds.equals(""))
            {
                message = WeShopEvaluationView.getActivity(listener.view)
                        .getString(R.string.ImageString);
            }
            
            // isComment selects postComment; otherwise an order-finish request is sent.
            if (listener.actionItem.isComment)
            {
                    // The zero arguments are passed as they stand.
                    CommentSendResult result = Logger.postComment(
                            WeShopEvaluationView.getActivity(listener.view),
                            0, message,
                            0, 0, 0,
                            picIds,
                            WeShopEvaluationView.getExtraParams(listener.view));
                    
                    // A failed status posts WeShopEvaluationSubmitFailedRunnable with the whole
                    // result, and success posts the finish runnable that sets result 222.
                    if (!result.status.success)
                        WeShopEvaluationView.getHandler(listener.view)
                                .post(new WeShopEvaluationSubmitFailedRunnable(this, result));
                    else
                        WeShopEvaluationView.getHandler(listener.view)
                                .post(new WeShopEvaluationSubmitFinishRunnable(this));
            }
            else
            {
                BaseActivity activity = WeShopEvaluationView.getActivity(listener.view);
                String extraTerms = WeShopEvaluationView.getExtraParams(listener.view);
                
                // The URL is the base URL, the path, "." and pageExtension, then "?". extraTerms follows
                // "?" directly and is not encoded, while msg and PicIds are encoded.
                String url = AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderFinish"
                        + "." + AppConfig.pageExtension + "?";
                
                url += extraTerms;
                // The one-argument URLEncoder.encode uses the platform's default charset.
                url += "&msg=" + URLEncoder.encode(message);
                url += "&PicIds=" + URLEncoder.encode(picIds);
                
                // The common parameters go after msg and PicIds, at the end of the query.
                url += AppConfig.getCommonParams(activity);
                
                // Only the StatusInfo object of the response is read; its success flag chooses the
                // error runnable or the done runnable.
                JsonStatusResult status = new JsonStatusResult(HttpClient.request(activity, 
                        url, 0, true, false).getObject("StatusInfo"));
                
                if (!status.success)
                {
                    WeShopEvaluationView.getHandler(listener.view)
                            .post(new WeShopEvaluationStatusErrorRunnable(this, status));
                }
                else
                {
                    WeShopEvaluationView.getHandler(listener.view)
                            .post(new WeShopEvaluationSubmitDoneRunnable(this));
                }
            }
        }
        catch (Exception e)
        {
            WeShopEvaluationView.getHandler(listener.view)
                    .post(new WeShopEvaluationSubmitErrorRunnable(this, e));
        }
    }
}
