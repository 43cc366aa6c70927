/*
 * Click handler that starts the camera app to take a photo into a fixed camera.jpg file in the
 * app's folder on external storage. The result comes back to the view's activity under request
 * code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class ActionViewCameraListener implements View.OnClickListener {
	private ActionView actionView;

	public ActionViewCameraListener(ActionView actionView) {
		this.actionView = actionView;
	}

	@Override
	public final void onClick(View view) {
		String state = Environment.getExternalStorageState();
		// Without mounted storage there is nowhere to write the photo, so a dialog showing the
		// storage state appears and no camera is started.
		if (!state.equals(Environment.MEDIA_MOUNTED)) {
			new AlertDialog.Builder(ActionView.getActivity(this.actionView))
					.setMessage(
							ActionView.getActivity(this.actionView)
									.getString(R.string.data_sdcard_un_mounted_to_camera)
									+ state).setCancelable(true).create().show();
			return;
		}

		String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ File.separatorChar
				+ "Android/data/"
				+ ActionView.getActivity(actionView).getPackageName()
				+ "/files/camera.jpg";

		File file = new File(path);
		// The parent folders and an empty file are created first when missing; a failure is only
		// logged, and the camera is still started.
		try {
			if (!file.exists()) {
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
		} catch (IOException e) {
			Logger.error("KelvoDebug", "Could not create file.", e);
		}
		Logger.log("KelvoDebug", path);
		Uri uri = Uri.fromFile(file);
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		ActionView.getActivity(actionView).startActivityForResult(intent, 1);
	}
}
