/*
 * Handles the result of the picture-choosing screen that WeShopEvaluationAddPicListener starts
 * with request code 60234. For result code 50000 it stores the returned selection on the
 * evaluation view, then shows either the add button or a grid of the pictures. When the grid is
 * shown it starts an upload task for each listed picture whose upload status is not 100.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.WeShopEvaluationView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 监听从选择图像页面传来的选择的照片
 */
public final class WeShopEvaluationActivityResultListener implements
        ActivityResultListener
{
    /**
     * 控件
     */
    private WeShopEvaluationView view;

    /**
     * 构造函数
     */
    public WeShopEvaluationActivityResultListener(WeShopEvaluationView view)
    {
        this.view = view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Other request codes and result codes are ignored and leave the view unchanged.
        if (requestCode == 60234)
        {
            if (resultCode == 50000)
            {
                // data must not be null for result code 50000, or this call throws.
                ArrayList selectedPicInfoList = data
                        .getParcelableArrayListExtra("SelectedPics");
                
                // When the extra is missing, the list the view already had stays in use.
                if (selectedPicInfoList != null)
                {
                    WeShopEvaluationView.setSelectedPics(view, selectedPicInfoList);
                }
                
                // Exactly one picture counts like none: it shows the add button and hides the
                // grid.
                if (WeShopEvaluationView.getSelectedPics(view).size() > 1)
                {
                    WeShopEvaluationView.getAddPicButton(view).setVisibility(View.GONE);
                    WeShopEvaluationView.getPicGridView(view).setVisibility(View.VISIBLE);
                    
                    // A new adapter over the selected list is built on each result, replacing the
                    // old one.
                    WeShopEvaluationView.setPicAdapter(
                            view,
                            new WeShopEvaluationImageAdapter(view, 
                                    WeShopEvaluationView.getSelectedPics(view)));
                    
                    WeShopEvaluationView.getPicGridView(view).setAdapter(
                            WeShopEvaluationView.getPicAdapter(view));
                    
                    // addRule changes the existing params object; setLayoutParams is still needed
                    // so the layout is requested again.
                    RelativeLayout.LayoutParams layoutParams = 
                            (RelativeLayout.LayoutParams) WeShopEvaluationView.getContentLayout(view)
                            .getLayoutParams();
                    layoutParams
                            .addRule(RelativeLayout.BELOW, R.id.ButtonLayout);
                    WeShopEvaluationView.getContentLayout(view).setLayoutParams(layoutParams);
                    
                    // 上传尚未完成的图像
                    for (int i = 0; i < WeShopEvaluationView
                            .getPicAdapter(view).getCount() - 1; i++)
                    {
                        if (WeShopEvaluationView.getPicAdapter(view).getPic(i).uploadStatus != 
                                100)
                        {
                            WeShopEvaluationPicLoadTask loadTask = 
                                    new WeShopEvaluationPicLoadTask(view, i);
                            
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                            {
                                // The pool is shut down once the task is queued, so that its
                                // thread ends with the upload.
                                ThreadPoolExecutor executor = new ThreadPoolExecutor
                                        (3, 100, 0, TimeUnit.MILLISECONDS, 
                                                new LinkedBlockingQueue<Runnable>());
                                loadTask.executeOnExecutor(executor);
                                executor.shutdown();
                            }
                            else
                                loadTask.execute();
                        }
                    }
                }
                else
                {
                    WeShopEvaluationView.getAddPicButton(view).setVisibility(View.VISIBLE);
                    WeShopEvaluationView.getPicGridView(view).setVisibility(View.GONE);
                }
            }
        }
    }
}
