/*
 * Uploads one grid photo in the background and records the outcome on the main thread. The
 * constructor takes the AlbumPhoto at the index right away, so later changes to the list don't
 * change which photo is sent. doInBackground reads the whole file and base64-encodes it without
 * line breaks. It then URL-encodes that as the Data form field and posts it. onPostExecute either
 * shows an error, or marks the photo uploaded, appends a PicGroup built from the response to the
 * view's uploaded list and redraws the grid, turning the cell fully opaque.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Base64;

import cn.zhui.client3692580.R;
import cn.zhui.client3692580.view.WeShopEvaluationView;

import java.io.File;
import java.io.FileInputStream;
import java.net.URLEncoder;

/**
 * Uploads one picked photo. Once the server has it, the photo counts as uploaded (status 100) and
 * its id goes with the evaluation.
 */
public final class WeShopEvaluationPicLoadTask extends AsyncTask<Void, Void, JsonResponse> {
	private final WeShopEvaluationView view;
	private final AlbumPhoto pic;

	public WeShopEvaluationPicLoadTask(WeShopEvaluationView view, int index) {
		this.view = view;
		this.pic = WeShopEvaluationView.getPicAdapter(view).getPic(index);
	}

	@Override
	protected JsonResponse doInBackground(Void... params) {
		try {
			File file = new File(pic.path);
			byte[] data = new byte[(int) file.length()];
			FileInputStream in = new FileInputStream(file);
			// A single read may return fewer bytes than asked, so the loop keeps reading at the
			// offset until the array is full.
			for (int read = 0; read < data.length;)
				read += in.read(data, read, data.length - read);
			in.close();
			String url = AppConfig.getBaseUrl(WeShopEvaluationView.getActivity(view), "") + "/weshop/pic/WsPicUpload."
					+ AppConfig.pageExtension + "?" + AppConfig.getCommonParams(WeShopEvaluationView.getActivity(view));
			return HttpClient.post(WeShopEvaluationView.getActivity(view), url,
					"Data=" + URLEncoder.encode(Base64.encodeToString(data, Base64.NO_WRAP), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			// Read, encoding and network exceptions all end as null, which onPostExecute reports
			// with the network error string.
			return null;
		}
	}

	@Override
	protected void onPostExecute(JsonResponse answer) {
		if (answer == null) {
			WeShopEvaluationView.showMessage(view, WeShopEvaluationView.getActivity(view),
					WeShopEvaluationView.getActivity(view).getString(R.string.err_network));
			return;
		}
		JsonStatusResult status = new JsonStatusResult(answer.getObject("StatusInfo"));
		// A response the server marks unsuccessful leaves the photo at its old status, still
		// dimmed, and shows the server's message.
		if (!status.success) {
			WeShopEvaluationView.showMessage(view, WeShopEvaluationView.getActivity(view), status.message);
			return;
		}
		pic.uploadStatus = 100;
		WeShopEvaluationView.getUploadedPics(view).add(new PicGroup(answer));
		WeShopEvaluationView.getPicAdapter(view).notifyDataSetChanged();
	}
}
