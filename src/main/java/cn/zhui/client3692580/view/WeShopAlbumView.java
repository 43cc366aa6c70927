package cn.zhui.client3692580.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.AlbumAdapter;
import unnamed.AlbumPickerAdapter;
import unnamed.AlbumPhoto;

import java.io.File;
import java.util.ArrayList;

/**
 * The photo picker (code 200007): the chosen photos with an "n/9" counter, and below them the camera
 * and the pictures on the device to choose from. Done returns the photos as "SelectedPics" with
 * result 50000.
 */
public class WeShopAlbumView extends LinearLayout implements View.OnClickListener, ActivityResultListener {
	private BaseActivity activity;
	/** The chosen photos, then one type-0 entry for the "add" cell. */
	private ArrayList photos;
	private String cameraPath;
	private int count;
	private TextView countText;
	private GridView previewGrid;
	private AlbumAdapter previewAdapter;
	private AlbumPickerAdapter selection;
	private Animation shakeAnimation;

	public WeShopAlbumView(Context context) {
		super(context);
	}

	/** Builds the picker over the photos the caller sent ("SelectedPics"). */
	public void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		setOrientation(VERTICAL);
		LayoutInflater.from(activity).inflate(R.layout.weshop_album, this);
		photos = activity.getIntent().getParcelableArrayListExtra("SelectedPics");
		if (photos == null)
			photos = new ArrayList();
		if (photos.isEmpty() || ((AlbumPhoto) photos.get(photos.size() - 1)).type != 0)
			photos.add(new AlbumPhoto(0, null));
		countText = (TextView) findViewById(R.id.album_count);
		previewGrid = (GridView) findViewById(R.id.album_preview);
		previewAdapter = new AlbumAdapter(this);
		previewGrid.setAdapter(previewAdapter);
		ArrayList<String> pictures = new ArrayList<String>();
		findPictures(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), pictures);
		selection = new AlbumPickerAdapter(this, pictures);
		GridView pictureGrid = (GridView) findViewById(R.id.album_pictures);
		pictureGrid.setAdapter(selection);
		pictureGrid.setOnItemClickListener(selection);
		shakeAnimation = new TranslateAnimation(0, 12, 0, 0);
		shakeAnimation.setInterpolator(new CycleInterpolator(4));
		shakeAnimation.setDuration(400);
		findViewById(R.id.album_done).setOnClickListener(this);
		activity.addActivityResultListener(this);
		showCount(this);
	}

	/** Adds the picture files under the folder to the list. */
	private static void findPictures(File folder, ArrayList<String> pictures) {
		File[] files = folder.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			String name = files[i].getName().toLowerCase();
			if (files[i].isDirectory())
				findPictures(files[i], pictures);
			else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))
				pictures.add(files[i].getAbsolutePath());
		}
	}

	/** Done: hands the chosen photos back. */
	public void onClick(View v) {
		activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", photos));
		activity.finish();
	}

	/** A photo taken with the camera (request 50001) joins the chosen ones. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 50001 && resultCode == Activity.RESULT_OK) {
			addPhoto(this, cameraPath);
			showCount(this);
		}
	}

	/** Adds a local picture before the "add" cell. */
	public static void addPhoto(WeShopAlbumView view, String path) {
		view.photos.add(view.photos.size() - 1, new AlbumPhoto(1, path));
	}

	/** Shows "n/9" and the chosen photos anew. */
	public static void showCount(WeShopAlbumView view) {
		view.count = view.previewAdapter.getCount();
		view.countText.setText(view.count + "/9");
		view.previewAdapter.notifyDataSetChanged();
	}

	public static BaseActivity getActivity(WeShopAlbumView view) {
		return view.activity;
	}

	public static ArrayList getPhotos(WeShopAlbumView view) {
		return view.photos;
	}

	public static String getCameraPath(WeShopAlbumView view) {
		return view.cameraPath;
	}

	public static void setCameraPath(WeShopAlbumView view, String path) {
		view.cameraPath = path;
	}

	public static View getShakeView(WeShopAlbumView view) {
		return view.previewGrid;
	}

	public static Animation getShakeAnimation(WeShopAlbumView view) {
		return view.shakeAnimation;
	}

	public static AlbumPickerAdapter getSelection(WeShopAlbumView view) {
		return view.selection;
	}

	public static BaseAdapter getAdapter(WeShopAlbumView view) {
		return view.selection;
	}

	public static BaseAdapter getPreviewAdapter(WeShopAlbumView view) {
		return view.previewAdapter;
	}

	public static void setCount(WeShopAlbumView view, int count) {
		view.count = count;
	}

	public static TextView getCountText(WeShopAlbumView view) {
		return view.countText;
	}
}
