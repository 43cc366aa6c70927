package cn.zhui.client3692580;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the folders and files of the storage card, folders first; a tap opens a folder (".."
 * goes up) or returns the file picked as the result's data.
 */
public class FileListActivity extends ListActivity {
	private ArrayList<File> files = new ArrayList<File>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		show(Environment.getExternalStorageDirectory());
	}

	/** Shows the content of the folder. */
	private void show(File folder) {
		setTitle(folder.getAbsolutePath());
		files.clear();
		ArrayList<String> names = new ArrayList<String>();
		if (folder.getParentFile() != null) {
			files.add(folder.getParentFile());
			names.add("..");
		}
		File[] list = folder.listFiles();
		if (list != null) {
			Arrays.sort(list);
			for (int pass = 0; pass < 2; pass++) {
				for (File file : list) {
					if (file.isDirectory() == (pass == 0)) {
						files.add(file);
						names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
					}
				}
			}
		}
		setListAdapter(new ArrayAdapter<String>(this, R.layout.spinner_list_item_1, names));
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		File file = files.get(position);
		if (file.isDirectory()) {
			show(file);
		} else {
			setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
			finish();
		}
	}
}
