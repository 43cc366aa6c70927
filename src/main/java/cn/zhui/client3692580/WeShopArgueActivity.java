package cn.zhui.client3692580;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import unnamed.ActionItem;
import unnamed.ArgueSubmitListener;
import unnamed.CloseActivityListener;
import unnamed.LoadingDialog;

/**
 * The dispute of an order: the user writes what went wrong and sends it (result 60235), or
 * closes. The order comes in the "ActionItem" extra's parameters.
 */
public class WeShopArgueActivity extends Activity {
	private ProgressDialog progressDialog;
	private EditText argueInput;
	private OrderParams orderParams;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_argue);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		orderParams = new OrderParams(item == null ? "" : item.actionParam);
		argueInput = (EditText) findViewById(R.id.argue_input);
		progressDialog = LoadingDialog.create(this);
		findViewById(R.id.argue_submit).setOnClickListener(new ArgueSubmitListener(this));
		findViewById(R.id.argue_close).setOnClickListener(new CloseActivityListener(this));
	}

	/** Which order the dispute is about, as request parameters. */
	public static final class OrderParams {
		public final String queryString;

		OrderParams(String queryString) {
			this.queryString = queryString;
		}
	}

	public static ProgressDialog getProgressDialog(WeShopArgueActivity activity) {
		return activity.progressDialog;
	}

	public static EditText getArgueInput(WeShopArgueActivity activity) {
		return activity.argueInput;
	}

	public static OrderParams getOrderParams(WeShopArgueActivity activity) {
		return activity.orderParams;
	}
}
