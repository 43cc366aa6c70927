/*
 * Fetches HTML mode's settings and ad on a worker thread, then hands each UI step to the
 * activity's handler. The first step counts the latch down at once when there is no ad; otherwise
 * it shows the ad view and starts the icon load. The worker waits on the latch. The second step
 * then schedules the ad's hiding, or hides it, and runs HtmlModeInitTask.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.zhui.client3692580.HtmlModeActivity;
import cn.zhui.client3692580.R;

/**
 * Loads HTML mode's settings and ad, shows the ad, waits for its image and then sets up the site
 * (HtmlModeInitTask). Runs off the UI thread.
 */
public final class HtmlModeLoader implements Runnable {
	final HtmlModeActivity activity;

	public HtmlModeLoader(HtmlModeActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		try {
			JsonResponse json = HttpClient.request(activity, AppConfig.getBaseUrl(activity, "") + "/utility/HtmlMode."
					+ AppConfig.pageExtension + "?" + AppConfig.getCommonParams(activity), 0, true, false);
			// These fields are set on the worker thread and read later by the posted runnables.
			activity.config = new HtmlModeConfig(activity, json);
			activity.adConfig = AdvConfig.load(activity, "html");
			activity.handler.post(new Runnable() {
				public void run() {
					if (activity.adConfig == null) {
						HtmlModeActivity.getLoadLatch().countDown();
						return;
					}
					HtmlModeActivity.getAdView(activity).setBackgroundColor(activity.adConfig.backgroundColor);
					HtmlModeActivity.getAdView(activity).setVisibility(View.VISIBLE);
					new IconLoadTask(activity, activity, (ImageView) activity.findViewById(R.id.html_adv_image),
							activity.adConfig.actions).execute(new String[] { activity.adConfig.imageUrl });
				}
			});
			// The site is set up only after the latch is counted down.
			HtmlModeActivity.getLoadLatch().await();
			activity.handler.post(new Runnable() {
				public void run() {
					// A loaded ad stays for displayDuration milliseconds before the hide runnable
					// runs; otherwise the ad area leaves the layout.
					if (HtmlModeActivity.isAdLoaded(activity))
						activity.handler.postDelayed(HtmlModeActivity.getHideAdRunnable(activity), activity.adConfig.displayDuration);
					else
						HtmlModeActivity.getAdView(activity).setVisibility(View.GONE);
					new HtmlModeInitTask(HtmlModeLoader.this).run();
				}
			});
		} catch (final Exception e) {
			// Any failure, including an answer that is not valid JSON, ends on the UI thread with
			// a toast and closes the activity.
			Logger.error("HtmlModeLoader", "cannot load HTML mode", e);
			activity.handler.post(new Runnable() {
				public void run() {
					Toast.makeText(activity, R.string.err_network, Toast.LENGTH_LONG).show();
					activity.finish();
				}
			});
		}
	}
}
