/*
 * Stand-in for the entry screen of the ChinaUMS card-pay SDK (com.hxcr.umspay), which cannot be
 * had. It is a billing stand-in: it takes the order (extras "xml" and "istest"), charges nothing
 * and closes at once with RESULT_CANCELED: not paid.
 */
package com.hxcr.umspay.activity;

import android.app.Activity;
import android.os.Bundle;

public class Initialize extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
