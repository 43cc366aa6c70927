/*
 * Turns a device shake into an action chosen by the server. bind adds the tip text and starts a
 * ShakeController built on the view, and getShakeListener exposes the inner detector, whose start
 * registers for accelerometer readings. On the first reading strong enough to count, the detector
 * unregisters and queries the server on a new thread. The reply is handed to the main thread,
 * which opens the action or shows the server's message, then listens again. Detaching the view
 * from its window unregisters the detector.
 */
package cn.zhui.client3692580.view;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppConfig;
import unnamed.HttpClient;
import unnamed.JsonResponse;
import unnamed.JsonStatusResult;
import unnamed.Logger;
import unnamed.ShakeController;

/**
 * The "shake" action's screen: when the phone is shaken, the server picks an action
 * (/home/Shake) and it opens.
 */
public class CShakeView extends LinearLayout {
	/** Starts listening for a shake. */
	public interface ShakeListener {
		void start();
	}

	/** Acceleration (m/s²) beyond gravity that counts as a shake. */
	private static final float SHAKE_ACCELERATION = 12f;
	/**
	 * Bound to the main looper, so the reply handling posted from the request thread runs on the
	 * UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final SensorManager sensorManager;
	private final ShakeDetector shakeListener = new ShakeDetector();
	private Activity activity;
	private ActionItem item;

	public CShakeView(Context context) {
		super(context);
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		setGravity(Gravity.CENTER);
	}

	public void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
		TextView tip = new TextView(activity);
		tip.setText(R.string.main_shake_tip);
		addView(tip);
		new ShakeController(this).start();
	}

	@Override
	protected void onDetachedFromWindow() {
		sensorManager.unregisterListener(shakeListener);
		super.onDetachedFromWindow();
	}

	public static ShakeListener getShakeListener(CShakeView view) {
		return view.shakeListener;
	}

	/** Waits for one shake, then asks the server which action it opens. */
	private final class ShakeDetector implements ShakeListener, SensorEventListener, Runnable {
		public void start() {
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_UI);
		}

		public void onSensorChanged(SensorEvent event) {
			float x = event.values[0], y = event.values[1], z = event.values[2];
			// Subtracts gravity from the magnitude: a phone at rest reads about 9.81, giving about
			// 0. A magnitude of 25 gives about 15.2, which is at least 12 and counts as a shake.
			if (Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH < SHAKE_ACCELERATION)
				return;
			// Unregistering first means one shake starts one request. Later readings are ignored
			// until start registers again.
			sensorManager.unregisterListener(this);
			new Thread(this).start();
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		public void run() {
			try {
				JsonResponse json = HttpClient.request(activity, AppConfig.getBaseUrl(activity, "") + "/home/Shake."
						+ AppConfig.pageExtension + "?ActionID=" + item.actionId + AppConfig.getCommonParams(activity),
						0, false, false);
				final JsonStatusResult status = new JsonStatusResult(json.getObject("StatusInfo"));
				// Gets an action only when the status reports success; otherwise it is null and
				// the status message is shown instead.
				final ActionItem action = status.success ? new ActionItem(json.getObject("Action")) : null;
				handler.post(new Runnable() {
					public void run() {
						if (action != null)
							ActionLauncher.launch(activity, action, null);
						else
							Toast.makeText(activity, status.message, Toast.LENGTH_SHORT).show();
						// Listening resumes after either outcome, on the UI thread.
						start();
					}
				});
			} catch (Exception e) {
				Logger.error("CShakeView", "shake", e);
				// On any exception in the request or in reading the reply, listening still
				// resumes, with nothing shown to the user.
				handler.post(this::start);
			}
		}
	}
}
