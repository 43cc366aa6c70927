package unnamed;

import cn.zhui.client3692580.view.ActionView;

/**
 * Pushes a form's title to the hosting activity.
 */
public final class ActionViewCallback implements ActionCallback {
    private FormShowList item;
    private ActionView actionView;

    public ActionViewCallback(ActionView paramActionView, FormShowList formShowList) {
        actionView = paramActionView;
        item = formShowList;
    }

    @Override
    public final void onAction() {
        // A null title leaves the current title unchanged.
        if (item.title != null) {
            ActionView.getActivity(actionView).updateTitle(item.title, null);
        }
    }
}
