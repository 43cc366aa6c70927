/*
 * Runs off the main thread to decide whether to show the advertisement and to order startup around
 * it. It shows the overlay only when the stored last-popup time plus the configured interval has
 * passed. It then waits on the load latch, and if the image loaded, it schedules the hide and
 * records the popup time. Next it resumes startup and waits on the close latch before posting the
 * URL load. UI steps are posted to the activity's handler, so this must not run on the thread that
 * handler serves.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3692580.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 广告全屏处理线程
 */
public final class AdvPopupRunnable implements Runnable {
    final PhoneGap gap;
    
    public AdvPopupRunnable(PhoneGap gap) {
        this.gap = gap;
    }

    @Override
    public final void run() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date today = new Date();
        SharedPreferences settings = this.gap.getSharedPreferences("login", Context.MODE_PRIVATE);
        PhoneGap
                .setPrefsStore(this.gap, new PrefsStore(settings));
        try {
            if (this.gap.advConfig != null) {
                Date lastPopupDate = sdf.parse(PhoneGap.getPrefsStore(this.gap).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
                // For example, a stored 10:00 with a 30-minute interval gives 10:30, and the
                // overlay shows only if the current time is later. The 1900 default lets a first
                // launch qualify.
                lastPopupDate.setTime(lastPopupDate.getTime() + this.gap.advConfig.intervalMinutes * 1000 * 60);
                
                if (lastPopupDate.before(today)) {//大于时间间隔
                    this.gap.handler.post(new AdvPopupLayoutRunnable(this));
                } else {
                    PhoneGap.getAdvLoadLatch().countDown();
                }
            } else {
                PhoneGap.getAdvLoadLatch().countDown();
            }
            
            PhoneGap.getAdvLoadLatch().await();
            
            if (PhoneGap.isAdvLoaded(this.gap)) {
                this.gap.handler.post(new AdvScheduleRunnable(this));
                PhoneGap
                        .getPrefsStore(this.gap).putString("LastAdvPopupDate", sdf.format(today));
            } else {
                PhoneGap.getAdvCloseLatch().countDown();
            }
            
            this.gap.handler.post(new AdvContinueRunnable(this));
            PhoneGap.getAdvCloseLatch().await();
            this.gap.handler.post(new AdvUrlRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
