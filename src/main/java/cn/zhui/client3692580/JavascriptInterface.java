package cn.zhui.client3692580;

/**
 * The object HTML mode gives the site's scripts as "zhuievent". The app's code calls nothing on
 * it and no method of it is known, so it offers none. The activity argument is not kept.
 */
public class JavascriptInterface {
	public JavascriptInterface(HtmlModeActivity activity) {
	}
}
