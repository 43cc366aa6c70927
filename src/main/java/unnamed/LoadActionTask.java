/*
 * Loads a module page for an action item in the background and then shows it. The constructor
 * shows a loading dialog, and doInBackground fetches the page into a field. onPostExecute then
 * runs on the UI thread and opens the page in a new BaseActivity, embeds it in the given container
 * or shows an error message. Finally it dismisses the dialog.
 */
package unnamed;

import cn.zhui.client3692580.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.component.LayoutRelative;
import cn.zhui.client3692580.view.ModulePageView;

public final class LoadActionTask extends AsyncTask {

	private ActionItem item;
	private InnerItem innerItem;
	private int mode;
	private ModulePage page;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;
	private LoadingDialog dialog;
	private Context context;
	private String query;

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchPage();
	}

	@Override
	protected final void onPostExecute(Object result) {

		if (page != null) {
			if (page.result.success) {

				// A non-negative mode opens the page as its own activity, carrying the page, the
				// item and its ids. Mode 0 just starts it, and mode 1 waits for a result under
				// request code 60234. A negative mode embeds a ModulePageView, sized by the given
				// layout parameters, in the container, which requires the context to be a
				// BaseActivity.
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ModulePage", page);
					intent.putExtra("ActionItem", item);
					intent.putExtra("ZID", this.item.zid);
					intent.putExtra("ActionID", this.item.actionId);
					intent.putExtra("SourceID", this.item.sourceId);
					intent.putExtra("ActionParam", this.item.actionParam);
					intent.putExtra("InnerItem", innerItem);

					// Without keepHistory, the opened activity is not kept in the back stack once
					// the user leaves it.
					if (!item.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					if (this.mode == 0) {
						this.context.startActivity(intent);
					} else if (this.mode == 1) {
						((Activity) this.context).startActivityForResult(
								intent, 60234);
					}

				} else {
					ModulePageView pageView = new ModulePageView(context);
					pageView.setLayoutParams(layoutParams);
					pageView.bind((BaseActivity) context,
							item, page);
					container.addView(pageView);
				}
			} else {
				// A page that loaded but reports failure shows its result message. A null page
				// means the fetch threw, and the generic load_failed text is shown instead.
				ActionLauncher.showMessage((Activity) context,
						page.result.message, page.result);
			}
		} else {
			ActionLauncher.showMessage((Activity) context, this.context.getString(R.string.load_failed),null);
		}

		dialog.dismiss();

		super.onPostExecute(result);
	}

	/**
	 * Creates the task and shows the loading dialog.
	 * 
	 * @param context
	 *            - Context of asyncTask is executed.
	 * @param selection
	 *            - the inner item passed on to the opened page.
	 */
	public LoadActionTask(Context context, ActionItem actionItem, String query,
			int mode, InnerItem selection, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = actionItem;
		this.mode = mode;
		this.innerItem = selection;
		this.container = container;
		this.layoutParams = layoutParams;
		this.query = query;
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	/**
	 * <p>
	 * Try to load the page.
	 * 
	 * @return the fetched ModulePage, or null if loading failed.
	 */
	private ModulePage fetchPage() {
		try {

			// The query is appended directly to the action parameter. Any exception is printed and
			// leaves page as it was, which is null on a first run.
			this.page = Logger.loadModulePage(this.context, item.moduleId,
					item.actionParam + query);
			return this.page;

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return page;
	}
}
