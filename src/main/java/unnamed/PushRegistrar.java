/*
 * Registers the device push token with the server when needed, then starts the push service that
 * matches the pushtype string. The token is sent only for socket push, and only if it was never
 * sent or the stored TSID differs from main.tsid. On success both the TSID and haveSend values are
 * stored in the shared prefs. Any exception clears them, so the next run sends the token again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client3692580.CheckNewService;
import cn.zhui.client3692580.R;
import cn.zhui.client3692580.main;
import cn.zhui.push.TuisongService;

import org.json.JSONObject;

public final class PushRegistrar implements Runnable {
	private Context context;

	public PushRegistrar(Context context) {
		this.context = context;
	}

	@Override
	public final void run() {
        try {
        	Logger.log("mSPUtil.getBoolean(haveSend) = "+main.getPrefs().getBoolean("haveSend"));
        	Logger.log("mSPUtil.getString(TSID) = "+main.getPrefs().getString("TSID"));
        	Logger.log("TSID = "+main.tsid);
        	if(!main.getPrefs().getBoolean("haveSend") || !main.getPrefs().getString("TSID").equals(main.tsid)) {
        		if(context.getString(R.string.pushtype).equals("socket")) {
        			Logger.log("sendToken");
        			String bindUrl = AppConfig.getBaseUrl(context, "") + "/apns/Bind." + AppConfig.pageExtension + 
        					"?TOKEN=" + main.tsid + AppConfig.getCommonParams(context);
        			// The token counts as saved as soon as the request and the BindResult parsing
        			// return without throwing.
        			JSONObject answer = HttpClient.request(context, bindUrl, 0, false, true);
        			BindResult bindResult = new BindResult(answer);
        			main.getPrefs().putString("TSID", main.tsid);
        			main.getPrefs().putBoolean("haveSend", true);
        			Logger.log("saveToken");
        		}
        	}
        	Logger.log("startService");
        	// pushtype picks the service: http starts CheckNewService and socket starts
        	// TuisongService. Any other value starts neither.
        	if(context.getString(R.string.pushtype).equals("http")) {
	    		// A service that is already running is not started again; the check looks it up by
	    		// class name.
	    		if(!main.isServiceRunning(context, "cn.zhui.client3692580.CheckNewService")) {
	    			context.startService(new Intent(context, CheckNewService.class));
	    		}
        	}
        	if(context.getString(R.string.pushtype).equals("socket")) {
	    		if(!main.isServiceRunning(context, "cn.zhui.push.TuisongService")) {
	    			context.startService(new Intent(context, TuisongService.class));
	    		}
	    		
        	}
        	Logger.log("startServiceOK");
        } catch (Exception e) {
        	e.printStackTrace();
        	main.getPrefs().putString("TSID","");
        	main.getPrefs().putBoolean("haveSend", false);
        }
	}
}
