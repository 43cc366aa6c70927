/*
 * Runs on the cart view's handler after ShippingFeeTask has parsed the fee response. Rows are
 * matched to response items by id, and each item's result code picks the texts. The adapter is
 * then notified and the total is rebuilt as goods minus discounts plus the new shipping sum. A
 * failed response only shows its message and leaves rows and totals as they were.
 */
package unnamed;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.WeShopOrderCartView;

/**
 * Writes shipping labels and fees into the rows, makes the amounts the shipping total, then
 * redraws the total.
 */
final class ShippingFeeResultRunnable implements Runnable {

    private ShippingFeeTask task;
    private ShippingFeeResponse response;

    ShippingFeeResultRunnable(ShippingFeeTask task, ShippingFeeResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        if (this.response.result.success) {
            int i = 0;
            while (i < task.listener.cartView.shippingRows.size()) {
                // Only the first row of each inner list is matched. Each response item is compared
                // with it, so several items with the same id overwrite the row in turn and the
                // last one wins.
                ShippingRow row = task.listener.cartView.shippingRows.get(i).get(0);
                int j = 0;
                while (j < this.response.items.size()) {
                    if (row.id == ((ShippingFeeItem) this.response.items.get(j)).id) {
                        switch (((ShippingFeeItem) response.items.get(j)).result.code) {
                            // Codes -1 and 0 use the fixed subdetail label with the message as
                            // fee. Code 1 uses the message as label and the detail text as fee.
                            // Any other code leaves the row unchanged.
                            case -1:
                            case 0:
                                row.label = WeShopOrderCartView.
                                        getActivity(task.listener.cartView).getResources().
                                        getString(R.string.order_cart_shipping_subdetail);
                                row.fee = ((ShippingFeeItem) this.response.items.get(j)).result.message;
                                break;
                            case 1:
                                row.label = ((ShippingFeeItem) this.response.items.get(j)).result.message;
                                row.fee = ((ShippingFeeItem) this.response.items.get(j)).result.detail.getText();
                                break;
                        }
                    }
                    j++;
                }
                i++;
            }
            WeShopOrderCartView.getAdapter(task.listener.cartView).notifyDataSetChanged();
            // The total is reset first so a recalculation replaces the earlier sum instead of
            // adding to it. Only items with a positive code and a non-empty amount count, and that
            // amount must parse as a double or parseDouble throws.
            WeShopOrderCartView.setShippingTotal(task.listener.cartView, 0);
            int m = 0;
            while (m < this.response.items.size()) {
                ShippingFeeResult result = ((ShippingFeeItem) this.response.items.get(m)).result;
                if ((result.code > 0) && (result.detail != null) &&
                        (result.detail.amount != null) && (!result.detail.amount.equals(""))) {
                    WeShopOrderCartView.addShippingFee(task.listener.cartView,
                            Double.parseDouble(result.detail.amount));
                }
                m++;
            }
            // For example, goods 100, discount 10 and shipping 8.5 show the prefix followed by
            // "98.50".
            WeShopOrderCartView.getTotalView(task.listener.cartView).
                    setText(WeShopOrderCartView.getTotalPrefix(task.listener.cartView) +
                            String.format("%.2f",
                                    WeShopOrderCartView.getGoodsTotal(task.listener.cartView) -
                                            WeShopOrderCartView.getDiscountTotal(task.listener.cartView) +
                                            WeShopOrderCartView.getShippingTotal(task.listener.cartView)));

        } else {
            WeShopOrderCartView.showError(task.listener.cartView,
                    WeShopOrderCartView.getActivity(task.listener.cartView),
                    response.result.message);
        }
    }
}
