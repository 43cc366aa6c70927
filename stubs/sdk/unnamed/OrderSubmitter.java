/*
 * Stand-in for the wallet app's secure-pay SDK (its order submitter), which cannot be had: no
 * wallet service exists here. It is a billing stand-in: it charges nothing and answers every order
 * "not paid" (resultStatus 4000, the SDK's answer to a payment that did not go through).
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public final class OrderSubmitter {
	/**
	 * Hands the order to the wallet; its result string comes back through the handler as message
	 * what. True once the order is handed on.
	 */
	public boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
		handler.sendMessage(handler.obtainMessage(what,
				"resultStatus={4000};memo={The wallet service is not available: not paid};result={}"));
		return true;
	}
}
