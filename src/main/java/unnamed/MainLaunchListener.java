package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3692580.main;

final class MainLaunchListener implements View.OnClickListener {
    private ImageGridAdapter adapter;

    MainLaunchListener(ImageGridAdapter adapter2) {
        this.adapter = adapter2;
    }

    public final void onClick(View v) {
        Intent newIntent = new Intent(this.adapter.context, main.class);
        // CLEAR_TOP with SINGLE_TOP returns to an existing main instance and removes the
        // activities above it, instead of stacking a new one.
        newIntent.setFlags(67108864);
        newIntent.addFlags(536870912);
        this.adapter.context.startActivity(newIntent);
    }
}
