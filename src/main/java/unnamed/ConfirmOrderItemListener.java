/*
 * Handles the dialog confirmation for an order group's second action. It adds any absent item,
 * order and seller parameters to the group's actions, marks the second action checked and launches
 * it through ActionLauncher.launchWithMode with the order view's action target.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3692580.view.WeShopMyOrderView;

final class ConfirmOrderItemListener implements DialogInterface.OnClickListener {

    private OrderSecondItemClickListener secondItemListener;


    ConfirmOrderItemListener(OrderSecondItemClickListener secondItemListener) {
        this.secondItemListener = secondItemListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Append the missing order parameters before launching the action
        if ((secondItemListener.group.actions.get(1)).actionParam.indexOf("itemid") < 0) {
            // This runs only when "itemid" is not already a case-sensitive substring, so repeated
            // confirmations append it once. For example, "a=1" with item 7 and order 9 ends as
            // "a=1&itemid=7&OID=9".
            ActionItem action = secondItemListener.group.actions.get(1);
            String param = secondItemListener.group.actions.get(1).
                    actionParam + "&itemid=" +
                    ((OrderItem)
                            secondItemListener.group.items.get(0)).itemId;
            action.actionParam = param;
        }

        if ((secondItemListener.group.actions.get(1)).actionParam.indexOf("OID") < 0) {
            ActionItem action = secondItemListener.group.actions.get(1);
            String param = secondItemListener.group.actions.get(1).
                    actionParam + "&OID=" +
                    ((OrderItem)
                            secondItemListener.group.items.get(0)).orderId;
            action.actionParam = param;
        }

        // The seller id goes onto the first action, not the launched one. The adapter only
        // attaches the second-button listener to groups with at least two actions and at least one
        // item, which both indexes need.
        if ((secondItemListener.group.actions.get(0)).actionParam.indexOf("toUID") < 0) {
            ActionItem action = secondItemListener.group.actions.get(0);
            String param = secondItemListener.group.actions.get(0).
                    actionParam + "&toUID=" + secondItemListener.group.sellerId;
            action.actionParam = param;
        }

        secondItemListener.group.actions.get(1).checked = true;
        ActionLauncher.launchWithMode(secondItemListener.adapter.activity,
                secondItemListener.group.actions.get(1),
                WeShopMyOrderView.getActionTarget(secondItemListener.adapter.view),
                null, null);
    }

}
