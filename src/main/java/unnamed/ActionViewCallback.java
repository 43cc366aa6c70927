package unnamed;

import cn.zhui.client3692580.view.ActionView;

/**
 * When the action fires, sets the ActionView activity's title from the given form; a form with no
 * title leaves the current title unchanged.
 */
public final class ActionViewCallback implements ActionCallback {
    private FormShowList formShowList;
    private ActionView actionView;

    public ActionViewCallback(ActionView actionView, FormShowList formShowList) {
        this.actionView = actionView;
        this.formShowList = formShowList;
    }

    @Override
    public final void onAction() {
        if (formShowList.title != null) {
            ActionView.getActivity(actionView).updateTitle(formShowList.title, null);
        }
    }
}
