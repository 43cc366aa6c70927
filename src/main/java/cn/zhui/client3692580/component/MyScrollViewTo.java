package cn.zhui.client3692580.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import unnamed.MyScrollViewHandler;

/** A scroll view that glides back to its top in steps (MyScrollViewHandler); a touch stops it. */
public class MyScrollViewTo extends ScrollView {
	/** The scroll position still to cover, in px. */
	private int distance;
	private int step;
	private boolean scrolling;
	private final MyScrollViewHandler handler = new MyScrollViewHandler(this);

	public MyScrollViewTo(Context context) {
		super(context);
	}

	public MyScrollViewTo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Glides to the top, a tenth of the way per step. */
	public void scrollToTop() {
		distance = getScrollY();
		step = -Math.max(distance / 10, 1);
		scrolling = true;
		handler.sendEmptyMessage(0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scrolling = false;
		return super.onTouchEvent(event);
	}

	public static int getDistance(MyScrollViewTo view) {
		return view.distance;
	}

	public static void setDistance(MyScrollViewTo view, int distance) {
		view.distance = distance;
	}

	public static void addDistance(MyScrollViewTo view, int delta) {
		view.distance += delta;
	}

	public static int getStep(MyScrollViewTo view) {
		return view.step;
	}

	public static boolean isScrolling(MyScrollViewTo view) {
		return view.scrolling;
	}

	public static View getTargetView(MyScrollViewTo view) {
		return view;
	}
}
