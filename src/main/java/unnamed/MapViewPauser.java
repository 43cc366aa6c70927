/*
 * Pauses the map view held statically by CListMapView. The constructor argument is not kept.
 */
package unnamed;

import cn.zhui.client3692580.view.CListMapView;

public class MapViewPauser {
  public MapViewPauser(CListMapView mapView) {
  }
  public void pause() {
    CListMapView.getMapView().onPause();
  }
}
