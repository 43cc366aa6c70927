/*
 * Stand-in for Apache Cordova's CordovaWebView (2.x, where it is a WebView), which cannot be had:
 * Cordova 2.x is served by no package registry. It adds nothing and hands everything on to WebView.
 */
package org.apache.cordova;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The web view of a Cordova page, inflated from a layout. */
public class CordovaWebView extends WebView {
	public CordovaWebView(Context context) {
		super(context);
	}

	public CordovaWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
