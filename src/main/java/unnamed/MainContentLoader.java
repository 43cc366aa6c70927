/*
 * Fills the main screen once its data is loaded. With no HTML and no module page, it shows the
 * plain or rich list chosen by listMode and hides the other list. Otherwise it loads the HTML into
 * the web view or lays out the module page. Then, if there are grid items, it sizes the grid and,
 * on the first run, creates its adapter and starts the image and data tasks. It ends by marking
 * content ready and loading finished; the module-page path may already have done this, so both
 * calls can run twice.
 */
package unnamed;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3692580.MyApplication;
import cn.zhui.client3692580.R;
import cn.zhui.client3692580.main;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class MainContentLoader implements Runnable {
	private main activity;
	public MainContentLoader(main activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {
        boolean showsPage = false;
        if(main.getAppData(activity).html.equals("") && main.getAppData(activity).modulePage == null) {
	        // listMode 0 uses R.layout.listitem with image and text; any other value uses
	        // listitemplus, which adds a comment field.
	        if(main.getAppData(activity).listMode == 0) { // 列表模式
		        ImageListAdapter listItemAdapter = new ImageListAdapter(activity,main.getListData(activity),// 数据源
		                R.layout.listitem,// 列表项目xml
		                new String[] { "ItemImage", "ItemText" },
		                // 动态数组与列表项目对应的子项
		                new int[] {
		                		// xml文件对应的ID
		                		R.id.list_icon, R.id.list_text });
		        // Only one of the two list views is visible at a time, and the visible one gets a
		        // fresh ItemClickListener.
		        main.getPlusListView(activity).setVisibility(View.GONE);
		        main.getSimpleListView(activity).setVisibility(View.VISIBLE);
	            main.getSimpleListView(activity).setAdapter(listItemAdapter);
	            main.getSimpleListView(activity).setOnItemClickListener(new ItemClickListener(activity));
	        } else {
		        ImageListAdapter listItemAdapter = new ImageListAdapter(activity,main.getListData(activity),// 数据源
		                R.layout.listitemplus,// 列表项目xml
		                new String[] { "ItemImage", "ItemText", "ItemComment"},
		                // 动态数组与列表项目对应的子项
		                new int[] {
		                		// xml文件对应的ID
		                		R.id.plusimageview, R.id.plustextview, R.id.pluscommentview}
		                );
		        main.getSimpleListView(activity).setVisibility(View.GONE);
		        main.getPlusListView(activity).setVisibility(View.VISIBLE);
	            main.getPlusListView(activity).setAdapter(listItemAdapter);
	            main.getPlusListView(activity).setOnItemClickListener(new ItemClickListener(activity)); 
	        }
		} else {
			((TextView)activity.findViewById(R.id.search_text)).setText(R.string.clear_search);
			// HTML takes priority over a module page when both are present.
			if(!main.getAppData(activity).html.equals("")) {
				main.initWebView(activity);
				// The base URL from AppConfig is what relative links inside the HTML resolve
				// against.
				main.getWebView(activity).loadDataWithBaseURL(AppConfig.getBaseUrl(activity, ""), main.getAppData(activity).html, "text/html", "utf-8", "");
			} else {
				// A background colour of 0 counts as unset and leaves the view's own background.
				if(main.getAppData(activity).modulePage.backgroundColor != 0){
					main.getModulePageView(activity).setBackgroundColor(main.getAppData(activity).modulePage.backgroundColor);
				}
				if(main.getAppData(activity).modulePage.backgroundImage != null && !main.getAppData(activity).modulePage.backgroundImage.equals("")) {
					// The background image is loaded by a separate task, so the page is laid out
					// without waiting for it.
					new BackgroundImageLoadTask(activity, main.getModulePageView(activity), main.getAppData(activity).modulePage.backgroundImage).execute();
				}
				Logger.log("addModulePage           2");
				
				// The page is revealed only when addModulePage reports success; on false it stays
				// hidden, though loading is still marked finished at the end of run.
				if(main.getModuleLayout(activity).addModulePage(main.getAppData(activity).modulePage,null)) {
					main.getModulePageView(activity).setVisibility(View.VISIBLE);
					activity.findViewById(R.id.progress).setVisibility(View.GONE);
					activity.findViewById(R.id.refresh_bottom).setVisibility(View.GONE);
					activity.findViewById(R.id.search_parent).setVisibility(View.VISIBLE);
					activity.findViewById(R.id.tips).setVisibility(View.VISIBLE);
					main.setContentReady(true);
					main.setLoading(activity, false);
				}
			}
			// showsPage skips the list-only header changes below.
			showsPage = true;
		}
        // The grid gets one column per item, so all items sit in a single row.
        if(main.getGridItems(activity).size() > 0) {
        	main.getGridView(activity).setNumColumns(main.getGridItems(activity).size());
        	Display display = activity.getWindowManager().getDefaultDisplay();
            int screenWidth = display.getWidth(); // 屏幕宽（像素，如：480px）
            int itemCount = main.getGridItems(activity).size();
    		DisplayMetrics metrics = new DisplayMetrics();
    		display.getMetrics(metrics);
    		// Column width is 60 px up to 320 px of screen width, (width - 40) / 4 up to 480 px,
    		// and 120 px otherwise; a 480 px screen gives (480 - 40) / 4 = 110.
    		int columnWidth = 120;
    		if(metrics.widthPixels <= 320) {
    			columnWidth = 60;
    		} else if(metrics.widthPixels <= 480) {
    			columnWidth = (metrics.widthPixels - 40)/4;
    		}
    		main.getGridView(activity).setColumnWidth(columnWidth);
    		// The adapter and tasks are created only once; a later run that finds an adapter
    		// already set only resizes the grid.
    		if(main.getGridAdapter(activity) == null) {
    	        main.setGridAdapter(activity, new MainListAdapter(activity, activity, main.getGridItems(activity)));
    	        main.getGridView(activity).setAdapter(main.getGridAdapter(activity));
       	        main.getGridView(activity).setOnItemClickListener(new ItemClickListener(activity));
   	    		// The image task starts only if shouldLoadImages allows it.
   	    		if(main.shouldLoadImages(activity)) {
   					main.setImageTask(activity, new WeShopDetailImageTask(activity,null, main.getGridAdapter(activity),false));
   					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
    					// From Honeycomb on, AsyncTask.execute runs tasks one at a time, so a
    					// private pool of 3 to 100 threads is used instead. shutdown lets the
    					// submitted task finish but accepts no more work.
    					ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    					main.getImageTask(activity).executeOnExecutor(executor);
    					executor.shutdown();
    				} else {
    					main.getImageTask(activity).execute();
    				}
   	    		}
   	    	   // The data task runs only while MyApplication.dataLoaded is false.
   	    	   if(MyApplication.dataLoaded) {
   			   }else{
   					main.setDataTask(activity, new WeShopDetailDataTask(activity));
   					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
    					ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    					main.getDataTask(activity).executeOnExecutor(executor);
    					executor.shutdown();
    				} else {
    					main.getDataTask(activity).execute();
    				}	    	    
	   		   }
    		}
        } else {
        	// With no grid items the grid view is hidden.
        	main.getGridView(activity).setVisibility(View.GONE);
        }
        // List content only: round the refresh header and show the search bar and tips.
        if(!showsPage) {
        	activity.findViewById(R.id.refresh).setBackgroundResource(R.drawable.home_maintop_round);
			activity.findViewById(R.id.progress).setVisibility(View.GONE);
			activity.findViewById(R.id.search_parent).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.tips).setVisibility(View.VISIBLE);
        }
		// These calls run on every path, even after the module-page branch has set the same state.
		main.setContentReady(true);
		main.setLoading(activity, false);
	}
}
