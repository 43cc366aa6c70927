/*
 * Builds the evaluation screen from its layout, then lets the listener classes it wires up drive
 * it through the static accessors, which hand out its views and lists. bind must run before
 * anything else: it stores the activity that reload and the dialogs need, attaches the add-photo,
 * submit, text, activity-result and refresh listeners, then calls reload. reload records the
 * action and collects the distinct image albums from the media store. The picker's and upload's
 * lists live on this view, so they outlast any single listener, and isInputValid checks the text
 * length against the count of uploaded photos.
 */
package cn.zhui.client3692580.view;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import unnamed.ActionItem;
import unnamed.WeShopEvaluationActivityResultListener;
import unnamed.WeShopEvaluationAddPicListener;
import unnamed.WeShopEvaluationDismissListener;
import unnamed.WeShopEvaluationImageAdapter;
import unnamed.WeShopEvaluationRefreshListener;
import unnamed.WeShopEvaluationSubmitListener;
import unnamed.WeShopEvaluationTextWatcher;

import java.util.ArrayList;

/**
 * Writes an evaluation of up to 140 characters with photos: a comment when the action says so,
 * otherwise the evaluation that finishes an order (WsOrderFinish).
 */
public class WeShopEvaluationView extends RelativeLayout {
	/**
	 * Upper bound on the text; isInputValid rejects longer text, so 141 characters fail even when
	 * photos are uploaded.
	 */
	private static final int MAX_LENGTH = 140;
	private BaseActivity activity;
	/**
	 * Created with the view, so it posts to the looper of the thread that constructed it, normally
	 * the UI thread; listeners reach it through getHandler.
	 */
	private final Handler handler = new Handler();
	private final InputMethodManager inputManager;
	private final View addPicButton;
	private final View submitButton;
	private final EditText contentEdit;
	private final View contentLayout;
	private final TextView wordCountView;
	private final GridView picGridView;
	/**
	 * Null until a listener stores one through setPicAdapter.
	 */
	private WeShopEvaluationImageAdapter picAdapter;
	/** The BUCKET_ID of every image album on the device. */
	private final ArrayList coverInfoList = new ArrayList();
	/** The picker's AlbumPhotos, its trailing add cell last. */
	private ArrayList selectedPics = new ArrayList();
	/** A PicGroup per photo uploaded. */
	private final ArrayList uploadedPics = new ArrayList();
	/** The action shown; a refresh reads it again. */
	private ActionItem reloadParam;
	/** The action's parameters, which name the order or the thing commented on. */
	private String extraParams;

	public WeShopEvaluationView(Context context) {
		super(context);
		// Inflating must come first: every findViewById below searches the inflated layout and
		// would otherwise return null.
		LayoutInflater.from(context).inflate(R.layout.weshop_evaluation, this);
		inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		addPicButton = findViewById(R.id.evaluation_add_pic);
		submitButton = findViewById(R.id.evaluation_submit);
		contentEdit = (EditText) findViewById(R.id.evaluation_text);
		contentLayout = findViewById(R.id.evaluation_content);
		wordCountView = (TextView) findViewById(R.id.evaluation_count);
		picGridView = (GridView) findViewById(R.id.evaluation_pics);
	}

	/**
	 * Must run once before the view is used: activity stays null until here, and reload, the
	 * dialogs and the accessors read it.
	 */
	public void bind(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		addPicButton.setOnClickListener(new WeShopEvaluationAddPicListener(this));
		submitButton.setOnClickListener(new WeShopEvaluationSubmitListener(this, actionItem));
		contentEdit.addTextChangedListener(new WeShopEvaluationTextWatcher(this));
		activity.addActivityResultListener(new WeShopEvaluationActivityResultListener(this));
		activity.setActionCallback(new WeShopEvaluationRefreshListener(this));
		// Shows the count of characters left.
		contentEdit.setText("");
		// Runs last, after activity is stored, because the media query goes through the activity's
		// content resolver.
		reload(this, actionItem);
	}

	/**
	 * Reads again what the screen is made from: the action's parameters and the device's image
	 * albums. The text and the photos stay.
	 */
	public static void reload(WeShopEvaluationView view, ActionItem actionItem) {
		view.reloadParam = actionItem;
		view.extraParams = actionItem.actionParam;
		// Cleared first, so a second reload does not keep albums that no longer exist.
		view.coverInfoList.clear();
		// Only BUCKET_ID is asked for, with no selection or sort, so each image gives one row and
		// album ids repeat.
		Cursor cursor = view.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.BUCKET_ID }, null, null, null);
		// A null cursor skips the loop and leaves the list empty; contains keeps each id once, so
		// images in buckets A, A, B give [A, B].
		while (cursor != null && cursor.moveToNext())
			if (!view.coverInfoList.contains(cursor.getString(0)))
				view.coverInfoList.add(cursor.getString(0));
		// Closing releases the rows; it is skipped when the query returned null.
		if (cursor != null)
			cursor.close();
	}

	/** Some text within the limit, or at least one photo uploaded. */
	public static boolean isInputValid(WeShopEvaluationView view) {
		int length = view.contentEdit.length();
		// Examples: 0 characters and no photo fail; 0 characters with one uploaded photo pass; 140
		// characters pass; 141 fail whatever the photos.
		return length <= MAX_LENGTH && (length > 0 || view.uploadedPics.size() > 0);
	}

	public static void showMessage(WeShopEvaluationView view, BaseActivity activity, String message) {
		// The OK button goes to a dismiss listener that holds this view, not to a plain close.
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.common_ok, new WeShopEvaluationDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopEvaluationView view) {
		return view.activity;
	}

	public static View getAddPicButton(WeShopEvaluationView view) {
		return view.addPicButton;
	}

	public static EditText getContentEdit(WeShopEvaluationView view) {
		return view.contentEdit;
	}

	public static View getContentLayout(WeShopEvaluationView view) {
		return view.contentLayout;
	}

	public static ArrayList getCoverInfoList(WeShopEvaluationView view) {
		return view.coverInfoList;
	}

	public static String getExtraParams(WeShopEvaluationView view) {
		return view.extraParams;
	}

	public static Handler getHandler(WeShopEvaluationView view) {
		return view.handler;
	}

	public static InputMethodManager getInputManager(WeShopEvaluationView view) {
		return view.inputManager;
	}

	public static WeShopEvaluationImageAdapter getPicAdapter(WeShopEvaluationView view) {
		return view.picAdapter;
	}

	public static void setPicAdapter(WeShopEvaluationView view, WeShopEvaluationImageAdapter adapter) {
		view.picAdapter = adapter;
	}

	public static GridView getPicGridView(WeShopEvaluationView view) {
		return view.picGridView;
	}

	public static ActionItem getReloadParam(WeShopEvaluationView view) {
		return view.reloadParam;
	}

	/**
	 * Returns the live list, not a copy; setSelectedPics replaces it outright.
	 */
	public static ArrayList getSelectedPics(WeShopEvaluationView view) {
		return view.selectedPics;
	}

	public static void setSelectedPics(WeShopEvaluationView view, ArrayList pics) {
		view.selectedPics = pics;
	}

	/**
	 * The live list that isInputValid counts, so adding an uploaded photo here is what lets an
	 * evaluation with no text pass.
	 */
	public static ArrayList getUploadedPics(WeShopEvaluationView view) {
		return view.uploadedPics;
	}

	public static TextView getWordCountView(WeShopEvaluationView view) {
		return view.wordCountView;
	}
}
