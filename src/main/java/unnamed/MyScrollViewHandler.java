package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3692580.component.MyScrollViewTo;

/**
 * Drives a MyScrollViewTo scroll in steps, reposting itself every 5 ms while scrolling is on and
 * the distance is not 0.
 */
public final class MyScrollViewHandler extends Handler
{
    private MyScrollViewTo scrollView;

    public MyScrollViewHandler(MyScrollViewTo scrollView){
        super();
        this.scrollView = scrollView;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        if ((MyScrollViewTo.getDistance(this.scrollView) != 0) && (MyScrollViewTo.isScrolling(this.scrollView)))
        {
            MyScrollViewTo.addDistance(this.scrollView, MyScrollViewTo.getStep(this.scrollView));
            // Once the step is added, a distance that went past 0 (its sign now the step's) becomes 0.
            // With step -5, 2 becomes -3 and is then set to 0.
            if (((MyScrollViewTo.getStep(this.scrollView) < 0) && (MyScrollViewTo.getDistance(this.scrollView) < 0)) || ((MyScrollViewTo.getStep(this.scrollView) > 0) && (MyScrollViewTo.getDistance(this.scrollView) > 0)))
                MyScrollViewTo.setDistance(this.scrollView, 0);
            MyScrollViewTo.getTargetView(this.scrollView).scrollTo(0, MyScrollViewTo.getDistance(this.scrollView));
            // This repost keeps the loop running. It ends when a message finds distance 0 or
            // scrolling off.
            sendEmptyMessageDelayed(0, 5L);
        }
    }
}
