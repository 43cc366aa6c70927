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
    private String content;
    
    /**
     * 构造函数
     * @param listener
     * @param content
     */
    WeShopEvaluationSubmitTask(WeShopEvaluationSubmitListener listener, 
            String content)
    {
        this.listener = listener;
        this.content = content;
    }
    
    @Override
    public void run()
    {
        
        try
        {
            String reason = WeShopEvaluationView.getContentEdit(listener.view).getText().toString();
            // An empty message with pictures attached is replaced by the ImageString text. With no
            // pictures, an empty message is sent as is.
            if (reason.equals("") && !content.equals(""))
            {
                reason = WeShopEvaluationView.getActivity(listener.view)
                        .getString(R.string.ImageString);
            }
            
            // isComment selects postComment; otherwise an order-finish request is sent.
            if (listener.actionItem.isComment)
            {
                    CommentSendResult res = Logger.postComment(
                            WeShopEvaluationView.getActivity(listener.view),
                            0, reason,
                            0, 0, 0,
                            content,
                            WeShopEvaluationView.getExtraParams(listener.view));
                    
                    // Despite its name, WeShopEvaluationSubmitOkRunnable handles the failure case.
                    // Success goes to WeShopEvaluationSubmitFinishRunnable.
                    if (!res.status.success)
                        WeShopEvaluationView.getHandler(listener.view)
                                .post(new WeShopEvaluationSubmitOkRunnable(this, res));
                    else
                        WeShopEvaluationView.getHandler(listener.view)
                                .post(new WeShopEvaluationSubmitFinishRunnable(this));
            }
            else
            {
                BaseActivity activity = WeShopEvaluationView.getActivity(listener.view);
                String extraTerms = WeShopEvaluationView.getExtraParams(listener.view);
                String picIds = content;
                
                // The URL is the base URL, the path, "." and pageExtension, then "?". extraTerms follows
                // "?" directly and is not encoded, while msg and PicIds are encoded.
                String navUrl = AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderFinish"
                        + "." + AppConfig.pageExtension + "?";
                
                navUrl += extraTerms;
                // URLEncoder.encode(String) uses the platform default charset.
                navUrl += "&msg=" + URLEncoder.encode(reason);
                navUrl += "&PicIds=" + URLEncoder.encode(picIds);
                
                navUrl += AppConfig.getCommonParams(activity);
                
                // Only the StatusInfo object of the response is read.
                JsonStatusResult sttRes = new JsonStatusResult(HttpClient.request(activity, 
                        navUrl, 0, true, false).getObject("StatusInfo"));
                
                if (!sttRes.success)
                {
                    WeShopEvaluationView.getHandler(listener.view)
                            .post(new WeShopEvaluationStatusErrorRunnable(this, sttRes));
                }
                else
                {
                    WeShopEvaluationView.getHandler(listener.view)
                            .post(new WeShopEvaluationSubmitDoneRunnable(this));
                }
            }
        }
        catch (Exception err)
        {
            // Any exception from either path ends here and shows its message on the UI thread.
            WeShopEvaluationView.getHandler(listener.view)
                    .post(new WeShopEvaluationSubmitErrorRunnable(this, err));
        }
    }
}
