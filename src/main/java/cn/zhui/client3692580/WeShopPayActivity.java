/*
 * Reads the trade ids, single trade id, receiver uid, request code and a JSON list of pay methods
 * from the intent, and shows one PayItem per method through PayItemAdapter. Other classes read and
 * change this screen's state (dialogs, handler, pay result, launch flag) through the static
 * accessors. After a web payment is started, setPayLaunched(true) makes the next onResume ask once
 * whether the payment went through, and PayCheckDialogListener handles the answer. Download
 * progress goes through sendDownloadMessage to the UpdateHandler, and installApk ends the download
 * by dismissing its dialog and opening the package. The mobile number for UMS is kept in the
 * "umspay" preferences under "UserInfo".
 */
package cn.zhui.client3692580;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

import unnamed.PayOrderResult;
import unnamed.WeShopPayCancelListener;
import unnamed.PayCheckDialogListener;
import unnamed.PayItem;
import unnamed.PayItemAdapter;
import unnamed.WeShopPayResultHandler;
import unnamed.PrefsStore;
import unnamed.UpdateHandler;

/**
 * Pays the trades an order submit made ("TIDs"): the user picks one of the pay methods the server
 * offered ("PayTypeList"). A web payment is checked with the server when the user comes back.
 */
public class WeShopPayActivity extends Activity {
	/** Size and progress of the card plug-in download, and the folder it goes to. */
	public int totalBytes;
	public int downloadedBytes;
	public String downloadDir;
	/** The offered pay methods (PayItem). */
	public ArrayList payItems = new ArrayList();
	/**
	 * Set through setDownloadDialog and dismissed by installApk, so installApk expects a download
	 * dialog to have been set first.
	 */
	private ProgressDialog downloadDialog;
	/**
	 * Can stay null; dismissLoadingDialog checks for that before using it.
	 */
	private ProgressDialog loadingDialog;
	/**
	 * Created in onCreate, so sendDownloadMessage only works after onCreate has run.
	 */
	private UpdateHandler handler;
	private WeShopPayResultHandler payCallback;
	private PayOrderResult payResult;
	private int requestCode;
	/**
	 * Read from "TID", and 0 when the extra is absent.
	 */
	private long tid;
	private String tids;
	private String toUid;
	/** The user's mobile number, which the UMS payment needs. */
	private String userInfo;
	/**
	 * Raised by setPayLaunched when a pay page is opened and cleared by onResume.
	 */
	private boolean payLaunched;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_pay);
		Intent intent = getIntent();
		tids = intent.getStringExtra("TIDs");
		tid = intent.getLongExtra("TID", 0);
		toUid = intent.getStringExtra("toUID");
		// Defaults to 0 when the caller passed no request code.
		requestCode = intent.getIntExtra("RequestCode", 0);
		try {
			// Text that is not a JSON array throws, and the catch only logs it; if a later entry
			// fails, the entries before it stay in payItems. A missing "Name" gives "" and a
			// missing "Type" gives 0.
			JSONArray types = new JSONArray(intent.getStringExtra("PayTypeList"));
			for (int i = 0; i < types.length(); i++) {
				JSONObject type = types.getJSONObject(i);
				payItems.add(new PayItem(this, type.optString("Name"), type.optInt("Type")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// getExternalFilesDir returns null when external storage is unavailable, and the internal
		// files folder is used instead.
		File dir = getExternalFilesDir(null);
		downloadDir = (dir != null ? dir : getFilesDir()).getAbsolutePath();
		payCallback = new WeShopPayResultHandler(this);
		// Bound to the main looper so download threads can post progress that updates the dialogs.
		handler = new UpdateHandler(this, getMainLooper());
		((ListView) findViewById(R.id.pay_list)).setAdapter(new PayItemAdapter(this, this));
		findViewById(R.id.pay_cancel).setOnClickListener(new WeShopPayCancelListener(this));
	}

	/** Back from a pay web page: asks whether the payment went through. */
	@Override
	protected void onResume() {
		super.onResume();
		if (payLaunched) {
			// Cleared before the dialog is built so a later return to this screen does not ask
			// again.
			payLaunched = false;
			// Only the positive button acts, passing 1 to PayCheckDialogListener; the negative
			// button just closes the dialog.
			new AlertDialog.Builder(this).setTitle(R.string.pay_check_title).setMessage(R.string.pay_check_message)
					.setPositiveButton(R.string.pay_check_paid, new PayCheckDialogListener(this, 1))
					.setNegativeButton(R.string.common_cancel, null).show();
		}
	}

	public void dismissLoadingDialog() {
		// The isShowing check skips the dismiss when the dialog is not on screen.
		if (loadingDialog != null && loadingDialog.isShowing())
			loadingDialog.dismiss();
	}

	/** Asks for the mobile number that the UMS payment needs and keeps it. */
	public void requestUserInfo() {
		final EditText mobile = new EditText(this);
		mobile.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
		new AlertDialog.Builder(this).setTitle(R.string.pay_user_info).setView(mobile)
				.setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Trimmed text can be empty, and hasUserInfo then reports false.
						userInfo = mobile.getText().toString().trim();
						// Writes the same preferences file and key that loadUserInfo reads, so the
						// number is found on later visits.
						new PrefsStore(getSharedPreferences("umspay", Context.MODE_PRIVATE)).putString("UserInfo", userInfo);
					}
				}).setNegativeButton(R.string.common_cancel, null).show();
	}

	/** The user info kept on this device ("" when there is none). */
	public static String loadUserInfo(WeShopPayActivity activity, Context context, String loadingMessage) {
		return new PrefsStore(context.getSharedPreferences("umspay", Context.MODE_PRIVATE)).getString("UserInfo");
	}

	public static void setUserInfo(WeShopPayActivity activity, String info) {
		activity.userInfo = info;
	}

	public static boolean hasUserInfo(WeShopPayActivity activity) {
		// Both null and "" count as no user info.
		return activity.userInfo != null && activity.userInfo.length() > 0;
	}

	/** Opens the downloaded plug-in for installing. */
	public static void installApk(WeShopPayActivity activity, String path) {
		activity.downloadDialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The package-archive MIME type makes the system hand the file to the package installer.
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		// The installer is opened in a task of its own.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

	/** Tells the download dialog: 0 started, 1 progress, 2 done, -1 failed. */
	public static void sendDownloadMessage(WeShopPayActivity activity, int what) {
		Message message = activity.handler.obtainMessage(what);
		// Only the failure message carries text, under "error" in its data bundle; 0, 1 and 2
		// carry none.
		if (what == -1)
			message.getData().putString("error", activity.getString(R.string.tips_download_failed));
		activity.handler.sendMessage(message);
	}

	public static ProgressDialog getDownloadDialog(WeShopPayActivity activity) {
		return activity.downloadDialog;
	}

	public static void setDownloadDialog(WeShopPayActivity activity, ProgressDialog dialog) {
		activity.downloadDialog = dialog;
	}

	public static void setLoadingDialog(WeShopPayActivity activity, ProgressDialog dialog) {
		activity.loadingDialog = dialog;
	}

	public static Handler getHandler(WeShopPayActivity activity) {
		return activity.handler;
	}

	public static Handler getPayCallback(WeShopPayActivity activity) {
		return activity.payCallback;
	}

	public static PayOrderResult getPayResult(WeShopPayActivity activity) {
		return activity.payResult;
	}

	public static void setPayResult(WeShopPayActivity activity, PayOrderResult result) {
		activity.payResult = result;
	}

	public static int getRequestCode(WeShopPayActivity activity) {
		return activity.requestCode;
	}

	public static long getTid(WeShopPayActivity activity) {
		return activity.tid;
	}

	public static String getTids(WeShopPayActivity activity) {
		return activity.tids;
	}

	public static String getToUid(WeShopPayActivity activity) {
		return activity.toUid;
	}

	public static void setPayLaunched(WeShopPayActivity activity, boolean launched) {
		activity.payLaunched = launched;
	}
}
