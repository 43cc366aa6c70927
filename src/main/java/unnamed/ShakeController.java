/*
 * Starts the shake listener that CShakeView holds for the given view.
 */
package unnamed;

import cn.zhui.client3692580.view.CShakeView;

public class ShakeController {
  public final CShakeView shakeView;
  public ShakeController(CShakeView shakeView) {
    this.shakeView = shakeView;
  }
  public void start() {
    CShakeView.getShakeListener(shakeView).start();
  }
  
}
