/*
 * Baidu map SDK listener that logs network-state and key-permission callbacks and shows a map
 * network error toast through the shared application instance.
 */
package unnamed;

import cn.zhui.client3692580.R;
import android.widget.Toast;

import cn.zhui.client3692580.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

public final class GeneralNetworkListener implements MKGeneralListener {
    public final void onGetNetworkState(int error) {
        Logger.log("MyGeneralListener", "onGetNetworkState error is " + error);
        // Every network-state callback shows the toast, whatever error code arrives.
        Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_network_error), Toast.LENGTH_LONG).show();
    }

    public final void onGetPermissionState(int error) {
        Logger.log("MyGeneralListener", "onGetPermissionState error is " + error);
        // A refused key (a non-zero error) shows the toast and marks the key invalid.
        if (error != 0) {
            Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_network_error), Toast.LENGTH_LONG).show();
            // keyValid is only ever cleared here and never set back to true.
            MyApplication.instance.keyValid = false;
        }
    }
}
