/*
 * Builds an ActionView's form content, choosing by the form's layoutType. It either adds the
 * fields one by one and then a row of action buttons, or hands the whole form to the view's form
 * layout builder. It then sets the activity title, marks the view loaded and replays any result
 * that ActionViewActivityResultListener stored while the form was not built. The loaded flag is
 * set before that replay, so results that arrive later are handled directly by the listener.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.ActionView;

import java.util.ArrayList;

public final class ActionViewBuildRunnable implements Runnable {
	final ActionView actionView;

	public ActionViewBuildRunnable(ActionView actionView) {
		this.actionView = actionView;
	}

	@Override
	public final void run() {
		// A layoutType of 0 means the fields are added one by one; any other value passes the
		// whole form to addFormLayout.
		if (ActionView.getFormShowList(this.actionView).layoutType == 0) {
			int size = ActionView.getFormShowList(this.actionView).fields.size();
			// The loop runs until j reaches the field count; the button row is built once on that
			// last pass and the loop then breaks.
			for (int j = 0;; j++) {
				if (j >= size) {
					ActionView.onFieldsAdded(this.actionView);
					LinearLayout linearLayout = new LinearLayout(
							ActionView.getActivity(this.actionView));
					linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
					linearLayout.setOrientation(LinearLayout.HORIZONTAL);
					linearLayout.setGravity(Gravity.TOP | Gravity.RIGHT);
					// A null or empty actions list leaves the button row unattached.
					if ((ActionView.getFormShowList(actionView).actions != null)
							&& (ActionView.getFormShowList(actionView).actions.size() > 0)) {
						for (int i = 0; i < ActionView.getFormShowList(actionView).actions.size(); ++i) {
							Button button = new Button(
									ActionView.getActivity(actionView));
							button.setBackgroundResource(R.drawable.button_style);
							button.setTextColor(actionView.getResources()
									.getColor(R.color.white));
							button.setText(((ActionItem) ActionView.getFormShowList(actionView).actions.get(i)).displayName);
							button.setTextSize(20.0F);
							button.setPadding(60, 15, 60, 15);
							ActionItem actionItem = (ActionItem) ActionView.getFormShowList(actionView).actions
									.get(i);
							ArrayList fields = ActionView.getFormShowList(actionView).fields;
							button.setOnClickListener(new ActionViewButtonClickListener(
									this, actionItem, fields));
							LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							buttonParams.setMargins(0, 20, 8, 0);
							linearLayout.addView(button, buttonParams);
							// Removing before adding keeps the one row attached exactly once even
							// though this runs for every button; with three actions it is removed
							// and re-added three times.
							ActionView.getContentLayout(actionView).removeView(linearLayout);
							ActionView
									.getContentLayout(actionView)
									.addView(
											linearLayout,
											new LinearLayout.LayoutParams(
													LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
						}
					}
					break;
				}
				// A field that fails to add is skipped without notice, and the remaining fields
				// are still added.
				try {
					ActionView.addField(this.actionView, ActionView.getContentLayout(this.actionView),
							(FormField) ActionView.getFormShowList(this.actionView).fields.get(j), j);
				} catch (Exception e) {
				}
			}
		} else {
			ActionView.addFormLayout(this.actionView, ActionView.getContentLayout(this.actionView),
					ActionView.getFormShowList(this.actionView));
		}

		ActionView.getActivity(this.actionView).updateTitle(
				ActionView.getFormShowList(this.actionView).title, null);
		ActionView.setLoaded(this.actionView, Boolean.valueOf(true));

		if (ActionView.hasPendingResult(this.actionView)) {
			this.actionView.handleActivityResult(ActionView.getPendingRequestCode(this.actionView),
					ActionView.getPendingResultCode(this.actionView),
					ActionView.getPendingData(this.actionView));
			ActionView.setHasPendingResult(this.actionView, Boolean.valueOf(false));
		}

	}
}
