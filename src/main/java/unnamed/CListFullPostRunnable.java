/*
 * Runs on the UI thread after a failed list fetch. It hands the result to the view, then replaces
 * the list's adapter with a single row that shows the error message.
 */
package unnamed;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class CListFullPostRunnable implements Runnable{
	private CListFullFetchRunnable parent;
	private ActionResult result;
	private String text;
	
	CListFullPostRunnable(CListFullFetchRunnable parent,ActionResult result,String text){
		this.parent=parent;
		this.result=result;
		this.text=text;
	}
	
	@Override
	public final void run() {
		parent.view.handleResult(result);

		ArrayList messageData = new ArrayList();
		HashMap<String, String> row = new HashMap<String, String>();
		row.put("text", text);
		messageData.add(row);

		// The text key binds the row's message to the tvErrorMessage view of the error_list_item
		// layout.
		SimpleTextAdapter listAdapter = new SimpleTextAdapter(
				CListFullView.getActivity(parent.view), messageData,
				R.layout.error_list_item, new String[] { "text" },
				new int[] { R.id.tvErrorMessage });
		
		CListFullView.getListView(parent.view).setAdapter(listAdapter);	
	}	
}
