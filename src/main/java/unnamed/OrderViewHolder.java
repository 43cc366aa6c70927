/*
 * Wraps an order view and forwards each order group to its showOrder.
 */
package unnamed;

import cn.zhui.client3692580.view.WeShopMyOrderView;

public class OrderViewHolder {
  public final WeShopMyOrderView orderView;

  public OrderViewHolder(WeShopMyOrderView orderView) {
    this.orderView = orderView;
  }

  public void showOrder(final OrderGroup order) {
    orderView.showOrder(order);
  }
}
