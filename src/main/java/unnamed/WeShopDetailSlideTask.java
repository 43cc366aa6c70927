package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.zhui.client3692580.view.WeShopDetailPageView;

/**
 * 展开、折叠动画任务
 */
public final class WeShopDetailSlideTask extends
        AsyncTask<Integer, Integer, Void>
{
    /**
     * 页面控件
     */
    private WeShopDetailPageView pageView;
    
    WeShopDetailSlideTask(WeShopDetailPageView pageView)
    {
        this.pageView = pageView;
    }

    @Override
    protected Void doInBackground(Integer... params)
    {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        
        this.slide(params);
        
        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
        // isCollapsed still holds the state from before the slide, so it has to be checked before
        // it is flipped below.
        if (!WeShopDetailPageView.isCollapsed(pageView))
            WeShopDetailPageView.getExpandView(pageView).setVisibility(View.INVISIBLE);
        
        WeShopDetailPageView.setCollapsed(pageView, 
                !WeShopDetailPageView.isCollapsed(pageView));
        
        
        // Cleared last, so a new click is accepted only after the collapsed flag has been flipped.
        WeShopDetailPageView.setAnimating(pageView, false);
        
        super.onPostExecute(result);
    }

    @Override
    protected void onProgressUpdate(Integer... values)
    {
        // values are (distance, step, step number). covered is the distance covered after this
        // step. For example, with distance 100 and step 15, step 7 covers 105, remaining is -5, and
        // the last offset is 15-5=10, so the total is exactly 100.
        int covered = Math.abs(values[1]) * values[2];
        
        int remaining = values[0] - covered;
        
        // 最后一步只移动剩余的距离
        int offset;
        if (values[1] < 0)
            offset = remaining > 0 ? values[1] : -(Math.abs(values[1]) - Math.abs(remaining));
        else
            offset = remaining > 0 ? values[1] : Math.abs(values[1]) - Math.abs(remaining);
            
        WeShopDetailPageView.offsetExpandView(pageView, offset);
    }

    @Override
    protected void onPreExecute()
    {
        
        WeShopDetailPageView.setAnimating(pageView, true);
        
        super.onPreExecute();
    }

    /**
     * 动画
     */
    private Void slide(Integer... values)
    {
        // Only two-argument calls move the view. Any other argument count still flips the state in
        // onPostExecute.
        if (values.length == 2)
        {
            // Ceiling division, so 100 / 15 gives 7 steps. The step must not be zero.
            int steps = values[0] / Math.abs(values[1]);
            if ((values[0] % Math.abs(values[1])) != 0)
                steps++;
            
            for (int step = 0; step < steps; step++)
            {
                publishProgress(values[0], values[1], step + 1);
                
                try
                {
                    Thread.sleep(2);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
            
            // 展开时末尾做一次回弹
            if (values[1] > 0)
            {
                // The bounce covers 10% of the distance in quarter steps, back and then forward.
                // For example, distance 200 and step 15 give bounce=20 and a quarter of 3, so there are
                // 7 moves of 3 each way, with the last trimmed to 2. Positive steps below 4 make
                // the quarter zero.
                int bounce = values[0] * 10 / 100;
                int bounceSteps = bounce / Math.abs(values[1] / 4);
                if ((bounce % Math.abs(values[1] / 4)) != 0)
                    bounceSteps++;
                
                for (int step = 0; step < bounceSteps; step++)
                {
                    publishProgress(bounce, -values[1] / 4, step + 1);
                    
                    try
                    {
                        Thread.sleep(20);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
                
                for (int step = 0; step < bounceSteps; step++)
                {
                    publishProgress(bounce, values[1] / 4, step + 1);
                    
                    try
                    {
                        Thread.sleep(10);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
            } 
        }
        
        return null;
    }
}
