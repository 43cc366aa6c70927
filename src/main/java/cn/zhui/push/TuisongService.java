package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;

import cn.zhui.client3692580.CheckNewService;
import cn.zhui.client3692580.main;
import unnamed.AppConfig;
import unnamed.HttpClient;
import unnamed.JsonResponse;
import unnamed.Logger;
import unnamed.PushRegistrar;

/**
 * The "socket" push: gets a token (main.tsid) and the push port from the server, has the token
 * bound to the user, then keeps a connection on which the server sends one message per line;
 * each becomes a notification. A lost connection is made again after a pause. It stops at once
 * when background notification is off.
 */
public class TuisongService extends Service implements Runnable {
	/** The receiving thread; null once the service is stopped. */
	private volatile Thread receiver;
	private volatile Socket socket;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!CheckNewService.getSettings(this).getBoolean("bgnotification", false)) {
			stopSelf();
		} else if (receiver == null) {
			receiver = new Thread(this);
			receiver.start();
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		Thread thread = receiver;
		receiver = null;
		if (thread != null)
			thread.interrupt();
		close();
	}

	@Override
	public void run() {
		while (receiver == Thread.currentThread()) {
			try {
				String base = AppConfig.getBaseUrl(this, "");
				JsonResponse connect = HttpClient.request(this, base + "/apns/Connect." + AppConfig.pageExtension + "?"
						+ AppConfig.getCommonParams(this), 0, false, false);
				main.tsid = connect.getString("Token");
				new PushRegistrar(this).run();
				socket = new Socket(Uri.parse(base).getHost(), connect.getInt("Port"));
				socket.getOutputStream().write((main.tsid + "\n").getBytes("UTF-8"));
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
				for (String line; (line = in.readLine()) != null;)
					CheckNewService.showNotification(this, new JSONObject(line));
			} catch (Exception e) {
				Logger.error("TuisongService", "push connection lost", e);
			}
			close();
			try {
				Thread.sleep(30000);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	private void close() {
		try {
			if (socket != null)
				socket.close();
		} catch (Exception e) {
		}
	}
}
