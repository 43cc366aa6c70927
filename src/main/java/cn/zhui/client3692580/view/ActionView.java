/*
 * Builds a server-described form inside a scroll view, sends its values as URL-encoded post data,
 * and replaces the form with the page the server answers with. bind stores the activity, item and
 * form, registers result and state listeners, and posts a build runnable to the UI thread.
 * addField creates each input and records the text, drop-down and compose inputs in fieldViews,
 * which findField, onFieldsAdded and submitAction read later. submitAction runs loadTask on a new
 * thread, and showResult posts the rebuild back to the UI thread. Photo and attachment state is
 * shared between addField, handleActivityResult and submitAction, and the static accessors expose
 * private fields to the listener and runnable classes.
 */
package cn.zhui.client3692580.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;

import cn.zhui.client3692580.BaseActivity;
import cn.zhui.client3692580.R;
import unnamed.ActionCallback;
import unnamed.ActionImageClickListener;
import unnamed.ActionItem;
import unnamed.ActionGroupClickListener;
import unnamed.ActionItemDialogListener;
import unnamed.ActionItemLayout;
import unnamed.ActionLauncher;
import unnamed.ActionResult;
import unnamed.ActionRunner;
import unnamed.ActionViewActivityResultListener;
import unnamed.ActionViewBuildRunnable;
import unnamed.ActionViewBundleSaver;
import unnamed.ActionViewCallback;
import unnamed.ActionViewCameraListener;
import unnamed.ActionViewCheckedListener;
import unnamed.ActionViewClearImageListener;
import unnamed.ActionViewClearPhotoListener;
import unnamed.ActionViewEditorListener;
import unnamed.ActionViewMultilineEditorListener;
import unnamed.ActionViewPasswordEditorListener;
import unnamed.ActionViewFileChooserListener;
import unnamed.ActionViewImageListener;
import unnamed.ActionViewSpinnerListener;
import unnamed.CharCountTextWatcher;
import unnamed.CheckBoxLayout;
import unnamed.ComposeLayout;
import unnamed.FormField;
import unnamed.FormFieldView;
import unnamed.FormOption;
import unnamed.FormShowList;
import unnamed.InnerItem;
import unnamed.JsonStatusResult;
import unnamed.LabelValuePair;
import unnamed.LoadingDialog;

/**
 * A server form: built field by field from its FormShowList, submitted by its action buttons
 * (ActionRunner), and replaced by the page the server answers with.
 */
public class ActionView extends ScrollView {
	/** Runs the form's work on the UI thread. */
	public Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem actionItem;
	private FormShowList formShowList;
	private InnerItem pageData;
	private LinearLayout contentLayout;
	/**
	 * LabelValuePair entries that submitAction posts after the field values; cleared when a result
	 * page replaces the form.
	 */
	private ArrayList checkedValues = new ArrayList();
	/**
	 * One FormFieldView per text, multiline, password, drop-down and compose field, in build
	 * order, which is also the order submitAction posts them in. Checkbox, photo, file and image
	 * fields are not kept here.
	 */
	private ArrayList fieldViews = new ArrayList();
	private LoadingDialog progressDialog;
	/**
	 * An ActionRunner created in bind; submitAction starts it on a fresh thread, so submitAction
	 * must not run before bind.
	 */
	private Runnable loadTask;
	/**
	 * The server's answer, set through setResponse before showResult reads it.
	 */
	private FormShowList response;
	/**
	 * Set only when a PHOTO field is built; while it is null, handleActivityResult ignores camera
	 * results.
	 */
	private PhotoHolder photoHolder;
	private String photoName;
	/**
	 * Non-null only after a camera result; submitAction then posts the photo's Base64 bytes under
	 * photoName.
	 */
	private Uri photoUri;
	private String attachmentName;
	/**
	 * Non-null only after a file is picked; submitAction then posts the file's name and its Base64
	 * bytes under attachmentName.
	 */
	private Uri attachmentUri;
	private View attachmentPicker;
	private View attachmentPreview;
	private TextView attachmentLabel;
	private boolean loaded;
	private boolean finished;
	/**
	 * Pending activity-result data, kept only through the static setters and getters below.
	 */
	private boolean hasPendingResult;
	private int pendingRequestCode;
	private int pendingResultCode;
	private Intent pendingData;

	/** The taken photo and the button that removes it. */
	public static final class PhotoHolder {
		public ImageView imageView;
		public View removeButton;
	}

	public ActionView(Context context) {
		super(context);
		contentLayout = new LinearLayout(context);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		// Converts 8 dp to pixels; at a density of 2.0 this gives 16 px, and the cast drops any
		// fraction (1.5 × 8 gives exactly 12).
		int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
		contentLayout.setPadding(padding, padding, padding, padding);
		// A ScrollView takes one direct child, so every field is added to contentLayout rather
		// than to this view.
		addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Shows the form in the activity: registers the view for the activity's results, saved state
	 * and title, then builds the form on the UI thread.
	 */
	public void bind(BaseActivity activity, ActionItem item, FormShowList form, int shareType) {
		this.activity = activity;
		this.actionItem = item;
		this.formShowList = form;
		// Falls back to an empty InnerItem so pageData is never null, even when the activity has
		// none.
		this.pageData = activity.innerItem != null ? activity.innerItem : new InnerItem(false, null, null);
		// The dialog and the runner are created here because submitAction shows the one and starts
		// the other.
		progressDialog = LoadingDialog.create(activity);
		loadTask = new ActionRunner(this);
		activity.addActivityResultListener(new ActionViewActivityResultListener(this));
		activity.addStateSaver(new ActionViewBundleSaver(this));
		ActionCallback callback = new ActionViewCallback(this, form);
		activity.setActionCallback(callback);
		// The build is posted rather than run, so it happens on the main looper after bind has
		// returned.
		handler.post(new ActionViewBuildRunnable(this));
	}

	/** Builds one field: its label, then its input, which is kept with the field. */
	public static void addField(ActionView view, ViewGroup parent, FormField field, int index) {
		Context context = view.getContext();
		// A LABEL field gets no separate caption, and a field with an empty label gets no caption
		// row at all.
		if (field.label.length() > 0 && field.type != FormField.LABEL) {
			TextView label = new TextView(context);
			label.setText(field.label);
			parent.addView(label);
		}
		switch (field.type) {
		case FormField.TEXT:
		case FormField.MULTILINE:
		case FormField.PASSWORD: {
			EditText input = new EditText(context);
			input.setText(field.value);
			if (field.type == FormField.TEXT) {
				input.setSingleLine(true);
				// Each editable kind gets its own editor-action listener, which holds this view.
				input.setOnEditorActionListener(new ActionViewEditorListener(view));
			} else if (field.type == FormField.MULTILINE) {
				input.setMinLines(3);
				input.setOnEditorActionListener(new ActionViewMultilineEditorListener(view));
			} else {
				input.setSingleLine(true);
				// Password input is a text class with the password variation, so the typed
				// characters are masked.
				input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				input.setOnEditorActionListener(new ActionViewPasswordEditorListener(view));
			}
			parent.addView(input);
			view.fieldViews.add(new FormFieldView(field, input));
			break;
		}
		case FormField.SELECT: {
			// The tag holds a position restored by onFieldsAdded. When the parent refills this
			// list, the new adapter takes that position if it is in range, and the tag is then
			// cleared so the restore happens once. For example, a tag of 4 with a new 3-item
			// adapter is dropped and the spinner keeps its default.
			Spinner spinner = new Spinner(context) {
				// Refilled from its parent, the list takes back the choice restored into the tag.
				@Override
				public void setAdapter(SpinnerAdapter adapter) {
					super.setAdapter(adapter);
					if (getTag() != null && (Integer) getTag() < adapter.getCount())
						setSelection((Integer) getTag());
					setTag(null);
				}
			};
			FormFieldView fieldView = new FormFieldView(field, spinner);
			ArrayList<String> labels = new ArrayList<String>();
			// Stays 0 when no option matches the field's value; if several options share the
			// value, the last one wins.
			int selected = 0;
			for (int i = 0; i < field.options.size(); i++) {
				FormOption option = (FormOption) field.options.get(i);
				labels.add(option.text);
				if (option.value.equals(field.value))
					selected = i;
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_list_item_1, labels);
			adapter.setDropDownViewResource(R.layout.spinner_list_item_1);
			spinner.setAdapter(adapter);
			spinner.setSelection(selected);
			parent.addView(spinner);
			// A choice in the parent drop-down refills this one.
			FormFieldView parentView = findField(view, field.parent);
			if (parentView != null && parentView.view instanceof Spinner)
				((Spinner) parentView.view).setOnItemSelectedListener(new ActionViewSpinnerListener(view, fieldView,
						parentView));
			view.fieldViews.add(fieldView);
			break;
		}
		case FormField.CHECKBOXES: {
			for (int i = 0; i < field.options.size(); i++) {
				FormOption option = (FormOption) field.options.get(i);
				CheckBoxLayout layout = new CheckBoxLayout(view, context);
				layout.checkBox.setText(option.text);
				layout.checkBox.setTag(option);
				layout.checkBox.setOnCheckedChangeListener(new ActionViewCheckedListener(view, field));
				// Wrapping both sides in commas matches whole values only. With a value of "a,bc",
				// the string is ",a,bc," and option "b" searches for ",b,", which is not found, so
				// "b" is not checked by its match inside "bc".
				if (("," + field.value + ",").indexOf("," + option.value + ",") >= 0)
					layout.checkBox.setChecked(true);
				parent.addView(layout);
			}
			break;
		}
		case FormField.COMPOSE: {
			final ComposeLayout layout = new ComposeLayout(view, context);
			// The watcher is added before setText, so the initial text is counted too.
			layout.input.addTextChangedListener(new CharCountTextWatcher(view, layout));
			layout.input.setText(field.value);
			if (field.imageUrl.length() > 0)
				view.activity.imageLoader.loadSizedImage(context, field.imageUrl, layout.icon, null, 0, 0, null, 0);
			final ActionView owner = view;
			// The send button submits every field with the form's first action; a form with no
			// actions hides the button.
			if (view.formShowList.actions.size() > 0) {
				// The send button runs the form's first action.
				layout.button.setOnClickListener(new OnClickListener() {
					public void onClick(View button) {
						submitAction(owner, button.getContext(), (ActionItem) owner.formShowList.actions.get(0),
								owner.formShowList.fields);
					}
				});
			} else {
				layout.button.setVisibility(GONE);
			}
			parent.addView(layout);
			view.fieldViews.add(new FormFieldView(field, layout.input));
			break;
		}
		case FormField.PHOTO: {
			Button camera = new Button(context);
			camera.setText(field.label.length() > 0 ? field.label : context.getString(R.string.form_take_photo));
			camera.setOnClickListener(new ActionViewCameraListener(view));
			parent.addView(camera);
			// Each PHOTO field replaces the holder and the name, so camera results and the submit
			// go to the last PHOTO field built.
			view.photoHolder = new PhotoHolder();
			view.photoHolder.imageView = new ImageView(context);
			parent.addView(view.photoHolder.imageView);
			Button remove = new Button(context);
			remove.setText(R.string.form_remove);
			// The remove button stays hidden until handleActivityResult shows a taken photo.
			remove.setVisibility(GONE);
			remove.setOnClickListener(new ActionViewClearPhotoListener(view));
			view.photoHolder.removeButton = remove;
			parent.addView(remove);
			view.photoName = field.name;
			break;
		}
		case FormField.FILE: {
			Button picker = new Button(context);
			picker.setText(field.label.length() > 0 ? field.label : context.getString(R.string.form_pick_file));
			picker.setOnClickListener(new ActionViewFileChooserListener(view));
			parent.addView(picker);
			LinearLayout preview = new LinearLayout(context);
			view.attachmentLabel = new TextView(context);
			preview.addView(view.attachmentLabel);
			Button remove = new Button(context);
			remove.setText(R.string.form_remove);
			remove.setOnClickListener(new ActionViewClearImageListener(view));
			preview.addView(remove);
			// The preview stays hidden until a file is picked; handleActivityResult then hides the
			// picker and shows the preview.
			preview.setVisibility(GONE);
			parent.addView(preview);
			view.attachmentPicker = picker;
			view.attachmentPreview = preview;
			view.attachmentName = field.name;
			break;
		}
		case FormField.IMAGE: {
			ImageView image = new ImageView(context);
			image.setAdjustViewBounds(true);
			// Unlike the compose and row icons, the image is loaded without checking for an empty
			// URL.
			view.activity.imageLoader.loadSizedImage(context, field.imageUrl, image, null, 0, 0, null, 0);
			image.setOnClickListener(new ActionViewImageListener(view, field));
			parent.addView(image);
			break;
		}
		default: {
			// Any other type, LABEL among them, shows its value as plain text.
			TextView text = new TextView(context);
			text.setText(field.value);
			parent.addView(text);
			break;
		}
		}
	}

	/** The built field of the given name, or null. */
	private static FormFieldView findField(ActionView view, String name) {
		for (int i = 0; i < view.fieldViews.size(); i++) {
			FormFieldView fieldView = (FormFieldView) view.fieldViews.get(i);
			// Returns the first field whose name matches, or null after scanning them all.
			if (fieldView.field.name.equals(name))
				return fieldView;
		}
		return null;
	}

	/**
	 * Called once every field is built: puts back the text and choices its tab saved with the
	 * activity; a drop-down that its parent refills gets its choice back after the refill.
	 */
	public static void onFieldsAdded(ActionView view) {
		Bundle saved = view.activity.getSavedState();
		// Without saved state, the fields keep the values the form sent.
		if (saved == null)
			return;
		for (int i = 0; i < view.fieldViews.size(); i++) {
			FormFieldView fieldView = (FormFieldView) view.fieldViews.get(i);
			// A field missing from the bundle keeps its form value.
			if (!saved.containsKey(fieldView.field.name))
				continue;
			if (fieldView.view instanceof EditText)
				((EditText) fieldView.view).setText(saved.getString(fieldView.field.name));
			else if (fieldView.view instanceof Spinner) {
				((Spinner) fieldView.view).setSelection(saved.getInt(fieldView.field.name));
				// A drop-down with a parent also keeps the position in its tag, because the
				// parent's listener may refill it afterwards and wipe this selection; the
				// overridden setAdapter applies the position again after the refill.
				if (fieldView.field.parent.length() > 0)
					fieldView.view.setTag(Integer.valueOf(saved.getInt(fieldView.field.name)));
			}
		}
	}

	/**
	 * The row layout: one row per field, its image (a tap shows it large) and a button that runs
	 * the first of its actions.
	 */
	public static void addFormLayout(ActionView view, ViewGroup parent, FormShowList form) {
		for (int i = 0; i < form.fields.size(); i++) {
			FormField field = (FormField) form.fields.get(i);
			ActionItemLayout row = new ActionItemLayout(view, view.getContext());
			if (field.imageUrl.length() > 0) {
				view.activity.imageLoader.loadSizedImage(view.getContext(), field.imageUrl, row.icon, null, 0, 0, null, 0);
				row.icon.setOnClickListener(new ActionImageClickListener(view, field));
			}
			row.actionButton.setText(field.label);
			// A field whose group has no items gets a disabled button.
			if (field.group.items.size() > 0)
				row.actionButton.setOnClickListener(new ActionGroupClickListener(view, field.group));
			else
				row.actionButton.setEnabled(false);
			parent.addView(row);
		}
	}

	/**
	 * Submits the form with the given action: the values of the fields go as the action's post
	 * data, and the request runs on its own thread (ActionRunner).
	 */
	public static void submitAction(ActionView view, Context context, ActionItem action, ArrayList fields) {
		StringBuilder data = new StringBuilder();
		try {
			// Posts text fields first, in build order. A drop-down posts the value of its selected
			// option, and a field with no valid selection (position −1 or past its options) is
			// left out.
			for (int i = 0; i < view.fieldViews.size(); i++) {
				FormFieldView fieldView = (FormFieldView) view.fieldViews.get(i);
				String value = null;
				if (fieldView.view instanceof EditText) {
					value = ((EditText) fieldView.view).getText().toString();
				} else if (fieldView.view instanceof Spinner) {
					int position = ((Spinner) fieldView.view).getSelectedItemPosition();
					if (position >= 0 && position < fieldView.options.size())
						value = ((FormOption) fieldView.options.get(position)).value;
				}
				if (value != null)
					append(data, fieldView.field.name, value);
			}
			// The checked pairs come after the field values, then the photo, then the attachment.
			for (int i = 0; i < view.checkedValues.size(); i++) {
				LabelValuePair pair = (LabelValuePair) view.checkedValues.get(i);
				append(data, pair.label, pair.value);
			}
			if (view.photoUri != null)
				append(data, view.photoName, encodeFile(context, view.photoUri));
			if (view.attachmentUri != null) {
				// The file name goes under the field name plus "Name"; a field "doc" yields
				// "docName=…&doc=…", with the content in Base64.
				append(data, view.attachmentName + "Name", view.attachmentUri.getLastPathSegment());
				append(data, view.attachmentName, encodeFile(context, view.attachmentUri));
			}
		} catch (Exception e) {
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
			return;
		}
		// The post data is stored on the action itself, and actionItem becomes that action, which
		// getActionItem then returns.
		action.postData = data.toString();
		view.actionItem = action;
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	private static void append(StringBuilder data, String name, String value) throws Exception {
		// An '&' goes only between pairs, so the first pair has none. For example, name "q" and
		// value "a b" give "q=a+b", because URLEncoder turns spaces into '+'.
		if (data.length() > 0)
			data.append('&');
		data.append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
	}

	/** The file's bytes in Base64. */
	private static String encodeFile(Context context, Uri uri) throws Exception {
		InputStream in = context.getContentResolver().openInputStream(uri);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// Reads until read returns 0 or −1, holding the whole file in memory.
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		in.close();
		// NO_WRAP keeps the Base64 text on one line; append then percent-encodes its '+', '/' and
		// '=' characters.
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}

	/** Opens an action of the form with the selection the page hands on. */
	public static void runAction(ActionView view, BaseActivity activity, ActionItem item, InnerItem selection) {
		// The page's selection is handed to ActionLauncher together with the chosen action.
		ActionLauncher.launch(activity, item, selection);
	}

	/**
	 * Shows the page the server answered a submit with, in place of the form; its message shows
	 * as a toast. Called off the UI thread.
	 */
	public static void showResult(final ActionView view) {
		view.handler.post(new Runnable() {
			public void run() {
				// A toast shows only when the answer carries a non-empty message.
				if (view.response.status.message.length() > 0)
					Toast.makeText(view.activity, view.response.status.message, Toast.LENGTH_LONG).show();
				// The old fields, checked pairs and file URIs are dropped before the rebuild, so
				// nothing from the previous form goes out with the next submit.
				view.formShowList = view.response;
				view.contentLayout.removeAllViews();
				view.fieldViews.clear();
				view.checkedValues.clear();
				view.photoUri = null;
				view.attachmentUri = null;
				// The activity's callback is replaced to point at the new form.
				view.activity.setActionCallback(new ActionViewCallback(view, view.response));
				// Runs directly, since this runnable already executes on the UI thread.
				new ActionViewBuildRunnable(view).run();
			}
		});
	}

	/**
	 * A refused submit: a dialog offers the follow-up actions of the answer, then a retry while
	 * one is allowed, then exit.
	 */
	public void handleFailure(JsonStatusResult status) {
		// The status passed in must be an ActionResult, or the cast throws.
		ActionResult result = (ActionResult) status;
		ArrayList<CharSequence> choices = new ArrayList<CharSequence>();
		// Items are ordered as the follow-up actions, then retry when it is allowed, then exit.
		// With two actions and retry allowed, indices 0 and 1 are the actions, 2 is retry and 3 is
		// exit. The listener gets the same array, so it can map a tapped index back to an item.
		for (int i = 0; i < result.actions.size(); i++)
			choices.add(((ActionItem) result.actions.get(i)).displayName);
		if (!result.noRetry)
			choices.add(activity.getString(R.string.error_retry));
		choices.add(activity.getString(R.string.error_exit));
		CharSequence[] items = choices.toArray(new CharSequence[0]);
		new AlertDialog.Builder(activity).setIcon(R.drawable.main_icon).setTitle(result.message)
				.setItems(items, new ActionItemDialogListener(this, result, items)).show();
	}

	/**
	 * A result for the form: the photo the camera took (request 1) or the file picked (request
	 * 3).
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Reads the photo from a fixed camera.jpg under the app's external files directory, not
		// from the result Intent, and shows it with its remove button.
		if (requestCode == 1 && photoHolder != null) {
			File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar
					+ "Android/data/" + activity.getPackageName() + "/files/camera.jpg");
			photoUri = Uri.fromFile(file);
			photoHolder.imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
			photoHolder.removeButton.setVisibility(VISIBLE);
		} else if (requestCode == 3 && attachmentPicker != null && data != null && data.getData() != null) {
			attachmentUri = data.getData();
			attachmentLabel.setText(attachmentUri.getLastPathSegment());
			attachmentPicker.setVisibility(GONE);
			attachmentPreview.setVisibility(VISIBLE);
		}
	}

	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(ActionView view) {
		return view.actionItem;
	}

	public static FormShowList getFormShowList(ActionView view) {
		return view.formShowList;
	}

	public static LinearLayout getContentLayout(ActionView view) {
		return view.contentLayout;
	}

	public static ArrayList getCheckedValues(ActionView view) {
		return view.checkedValues;
	}

	public static ArrayList getFieldViews(ActionView view) {
		return view.fieldViews;
	}

	public static LoadingDialog getProgressDialog(ActionView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadTask(ActionView view) {
		return view.loadTask;
	}

	public static FormShowList getResponse(ActionView view) {
		return view.response;
	}

	/**
	 * Must be called before showResult, which reads the response on the UI thread.
	 */
	public static void setResponse(ActionView view, FormShowList response) {
		view.response = response;
	}

	public static InnerItem getPageData(ActionView view) {
		return view.pageData;
	}

	public static PhotoHolder getPhotoHolder(ActionView view) {
		return view.photoHolder;
	}

	/**
	 * Setting null here means submitAction posts no photo.
	 */
	public static void setPhotoUri(ActionView view, Uri uri) {
		view.photoUri = uri;
	}

	/**
	 * Setting null here means submitAction posts no attachment.
	 */
	public static void setAttachmentUri(ActionView view, Uri uri) {
		view.attachmentUri = uri;
	}

	public static View getAttachmentPicker(ActionView view) {
		return view.attachmentPicker;
	}

	public static View getAttachmentPreview(ActionView view) {
		return view.attachmentPreview;
	}

	public static boolean isLoaded(ActionView view) {
		return view.loaded;
	}

	public static void setLoaded(ActionView view, Boolean loaded) {
		view.loaded = loaded.booleanValue();
	}

	public static boolean hasPendingResult(ActionView view) {
		return view.hasPendingResult;
	}

	public static void setHasPendingResult(ActionView view, Boolean pending) {
		view.hasPendingResult = pending.booleanValue();
	}

	public static int getPendingRequestCode(ActionView view) {
		return view.pendingRequestCode;
	}

	public static void setPendingRequestCode(ActionView view, int requestCode) {
		view.pendingRequestCode = requestCode;
	}

	public static int getPendingResultCode(ActionView view) {
		return view.pendingResultCode;
	}

	public static void setPendingResultCode(ActionView view, int resultCode) {
		view.pendingResultCode = resultCode;
	}

	public static Intent getPendingData(ActionView view) {
		return view.pendingData;
	}

	public static void setPendingData(ActionView view, Intent data) {
		view.pendingData = data;
	}

	public static void setFinished(ActionView view, boolean finished) {
		view.finished = finished;
	}
}
