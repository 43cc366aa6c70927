package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.ActionView;

import java.util.ArrayList;

/**
 * Links a dependent spinner to a parent spinner. Selecting a parent entry starts a new thread that
 * fetches the option catalog for the dependent field and refills that spinner. The request URL is
 * built from the ActionView's action item, the dependent field's catalog id and the selected
 * parent value. Results and errors go back to the UI thread through the view's handler.
 */
public final class ActionViewSpinnerListener implements
		AdapterView.OnItemSelectedListener {
	final ActionView actionView;
	private FormFieldView spinnerItem;
	private FormFieldView parentItem;

	public ActionViewSpinnerListener(ActionView actionView, FormFieldView spinnerItem,
			FormFieldView parentItem) {
		this.actionView = actionView;
		this.spinnerItem = spinnerItem;
		this.parentItem = parentItem;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			final int position, long id) {
		// The catalog is fetched off the UI thread; the refilled adapter is posted back to it.
		new Thread(new Runnable() {
			public void run() {
				refill(position);
			}
		}).start();
	}

	private void refill(int position) {
		try {
			BaseActivity activity = ActionView.getActivity(this.actionView);
			int zId = ActionView.getActionItem(this.actionView).zid;
			int actionId = ActionView.getActionItem(this.actionView).actionId;
			String catalogId = this.spinnerItem.field.catalogId;
			// The position indexes the parent's option list, so that list must line up with the
			// parent spinner's entries.
			String catalogValue = ((FormOption) this.parentItem.options.get(position)).value;
			String sourceID = ActionView.getActionItem(this.actionView).sourceId;
			String actionParam = ActionView.getActionItem(this.actionView).actionParam;
			ActionItem oldAction = ActionView.getActionItem(this.actionView);
			// The optional parts are appended only when not null; actionParam is appended as is,
			// so it must carry its own separator.
			String url = AppConfig.getBaseUrl(activity, oldAction.serverType) + "/action/Catalog."
					+ AppConfig.pageExtension + "?ActionID=" + actionId + "&ZID=" + zId
					+ "&CataLogID=" + catalogId + AppConfig.getCommonParams(activity);
			if (sourceID != null)
				url += "&SourceID=" + sourceID;
			if (catalogValue != null)
				url += "&CataValue=" + catalogValue;
			if (actionParam != null)
				url += actionParam;
			// The fourth argument is true only when cacheTime is zero or more.
			CatalogResponse response = new CatalogResponse(HttpClient.request(
					activity,
					url,
					oldAction.cacheTime,
					oldAction.cacheTime >= 0, false));
			if (!response.status.success) {
				actionView.handler.post(new ToastMessageRunnable(this,
						response.status.message));
			} else if ((this.spinnerItem.view instanceof Spinner)) {
				final Spinner spinner = (Spinner) this.spinnerItem.view;
				int count = response.options.size();
				ArrayList options = this.spinnerItem.options;
				// The option list is cleared and refilled in the same order as the labels, so each
				// spinner position maps to the entry at that index in options.
				options.clear();
				ArrayList<String> labels = new ArrayList<String>();
				for (int i = 0; i < count; i++) {
					options.add(response.options.get(i));
					labels.add(((FormOption) response.options.get(i)).text);
				}
				final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						ActionView.getActivity(this.actionView),
						R.layout.spinner_list_item_1, labels.toArray(new String[0]));
				adapter.setDropDownViewResource(R.layout.spinner_list_item_1);
				// setAdapter touches the view, so it is posted to the UI thread rather than called
				// from this worker thread.
				actionView.handler.post(new Runnable() {
					public void run() {
						spinner.setAdapter(adapter);
					}
				});
			}
		} catch (Exception exception) {
			// A failure at any step shows the exception's message as a toast on the UI thread.
			this.actionView.handler.post(new ToastExceptionRunnable(this,
					exception));
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
