/*
 * Builds the advertisement overlay on the main thread. It installs the root layout as content and
 * creates a full-screen, centred, vertical LinearLayout in the configured background colour. For
 * display types 0 and 1 it adds a wrap-content ImageView, attaches the overlay to the root layout
 * and starts AdvImageLoadTask for the configured image URL. With closeOnTouch set, any touch on
 * the overlay dismisses it through AdvTouchListener.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3692580.PhoneGap;

final class AdvPopupLayoutRunnable implements Runnable {
    final AdvPopupRunnable parent;
    
    AdvPopupLayoutRunnable(AdvPopupRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.gap.setContentView(PhoneGap
                .getRootLayout(this.parent.gap));
        this.parent.gap.advLayout = new LinearLayout(this.parent.gap);
        this.parent.gap.advLayout.setLayoutParams(new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT));
        this.parent.gap.advLayout.setGravity(Gravity.CENTER);
        this.parent.gap.advLayout.setOrientation(LinearLayout.VERTICAL);
        this.parent.gap.advLayout.setBackgroundColor(this.parent.gap.advConfig.backgroundColor);
        
        if (this.parent.gap.advConfig.closeOnTouch) {
            this.parent.gap.advLayout.setOnTouchListener(new AdvTouchListener(this));
        }
        // For any other display type, no image view is created and no load task starts, so the
        // load latch is not counted down from this path.
        switch (this.parent.gap.advConfig.displayType) {
            case 0:
            case 1:
                this.parent.gap.advImage = new ImageView(this.parent.gap);
                this.parent.gap.advImage
                        .setLayoutParams(new android.view.ViewGroup.LayoutParams(
                                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
                this.parent.gap.advLayout.addView(this.parent.gap.advImage);
                PhoneGap.getRootLayout(this.parent.gap)
                        .addView(this.parent.gap.advLayout);
                
                // The activity is passed twice: once as the PhoneGap owner and once as the Context
                // used for the download.
                AdvImageLoadTask advImageLoadTask = new AdvImageLoadTask(this.parent.gap, 
                		this.parent.gap, this.parent.gap.advImage, 
                		this.parent.gap.advConfig.actions);
                advImageLoadTask.execute(new String[] { this.parent.gap.advConfig.imageUrl });
                break;
        }
    }
}
