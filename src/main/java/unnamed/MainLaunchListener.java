/*
 * Click listener that returns to the main activity. CLEAR_TOP with SINGLE_TOP reuses an existing
 * main instance and finishes the activities above it instead of stacking a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3692580.main;

final class MainLaunchListener implements View.OnClickListener {
    private ImageGridAdapter adapter;

    MainLaunchListener(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.adapter.context.startActivity(intent);
    }
}
