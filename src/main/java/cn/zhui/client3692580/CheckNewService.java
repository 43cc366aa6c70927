package cn.zhui.client3692580;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Calendar;

import unnamed.AppConfig;
import unnamed.HttpClient;
import unnamed.Logger;

/**
 * The "http" push: asks the server for new messages every "interval" seconds and shows each as a
 * notification. Within the quiet hours (from "starttime" to "endtime") it does not ask, so the
 * messages wait on the server. It stops at once when background notification is off.
 */
public class CheckNewService extends Service implements Runnable {
	/** The polling thread; null once the service is stopped. */
	private volatile Thread poller;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!getSettings(this).getBoolean("bgnotification", false)) {
			stopSelf();
		} else if (poller == null) {
			poller = new Thread(this);
			poller.start();
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		Thread thread = poller;
		poller = null;
		if (thread != null)
			thread.interrupt();
	}

	@Override
	public void run() {
		SharedPreferences settings = getSettings(this);
		while (poller == Thread.currentThread()) {
			try {
				if (!isQuietTime(settings)) {
					String url = AppConfig.getBaseUrl(this, "") + "/apns/CheckNew." + AppConfig.pageExtension + "?"
							+ AppConfig.getCommonParams(this);
					JSONArray messages = HttpClient.request(this, url, 0, false, false).optJSONArray("Messages");
					for (int i = 0; messages != null && i < messages.length(); i++)
						showNotification(this, messages.getJSONObject(i));
				}
			} catch (Exception e) {
				Logger.error("CheckNewService", "poll failed", e);
			}
			try {
				Thread.sleep(Integer.parseInt(settings.getString("interval", "")) * 1000L);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** The settings of LocalSettingsActivity, with its defaults for the ones never set. */
	public static SharedPreferences getSettings(Context context) {
		PreferenceManager.setDefaultValues(context, R.xml.local_settings, false);
		return context.getSharedPreferences("cn.zhui.client3692580_preferences", Context.MODE_PRIVATE);
	}

	/** True from the start hour up to the end hour, over midnight when the end comes first. */
	static boolean isQuietTime(SharedPreferences settings) {
		int start = Integer.parseInt(settings.getString("starttime", ""));
		int end = Integer.parseInt(settings.getString("endtime", ""));
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		return start <= end ? hour >= start && hour < end : hour >= start || hour < end;
	}

	/**
	 * Shows a message (Title, Content, MessageID) as a notification that opens the app, and
	 * vibrates when "vibrate" is on.
	 */
	public static void showNotification(Context context, JSONObject message) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder = new Notification.Builder(context);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel("messages",
					context.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
			builder.setChannelId("messages");
		}
		builder.setSmallIcon(R.drawable.main_icon).setContentTitle(message.optString("Title"))
				.setContentText(message.optString("Content")).setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, main.class),
						PendingIntent.FLAG_IMMUTABLE));
		if (getSettings(context).getBoolean("vibrate", false))
			((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
		manager.notify(message.optInt("MessageID"), builder.build());
	}
}
