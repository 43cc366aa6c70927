/*
 * Passes a saved state bundle to the map view returned by CListMapView's static getter. The
 * constructor argument is ignored.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3692580.view.CListMapView;

public class MapViewRestorer {
  public MapViewRestorer(CListMapView mapView) {
  }
  public void restoreState(final Bundle bundle) {
    CListMapView.getMapView().onRestoreInstanceState(bundle);
  }
}
