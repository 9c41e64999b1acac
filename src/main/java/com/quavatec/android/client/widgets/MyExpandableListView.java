/*
 * Extends ExpandableListView and, on every intercept call, asks its parent not to intercept
 * touches. It tracks the horizontal and vertical movement added up since ACTION_DOWN. During a
 * move where horizontal movement is larger, it declines to intercept so that the child row keeps
 * the gesture; otherwise the list's normal interception applies.
 */
package com.quavatec.android.client.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

public class MyExpandableListView extends ExpandableListView {
	public static final String TAG = "MyExpandableListView";

	private float xLast,yLast;
	private float xDistance, yDistance;

	public MyExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyExpandableListView(Context context,AttributeSet attrs) {
		super(context,attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// 不让父布局拦截触摸事件
		getParent().requestDisallowInterceptTouchEvent(true);
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				Log.e(TAG, "MylistView down");
				// Each new gesture starts from zero so distances never carry over from the
				// previous touch.
				xDistance = yDistance = 0.f;
				xLast = ev.getX();
				yLast = ev.getY();
				Log.e(TAG, "xLast----->" + xLast);
				Log.e(TAG, "yLast------>" + yLast);
				break;

			case MotionEvent.ACTION_MOVE:
				Log.e(TAG, "MylistView move");

				final float curX = ev.getX();
				final float curY = ev.getY();
				Log.e(TAG, "xLast----->" + curX);
				Log.e(TAG, "yLast------>" + curY);
				// Adds absolute deltas, so direction changes still count. For example, moves of
				// (+5, +1) and then (-3, +1) total x 8 and y 2, which returns false.
				xDistance += Math.abs(curX - xLast);
				yDistance += Math.abs(curY - yLast);
				xLast = curX;
				yLast = curY;
				if(xDistance > yDistance){
					return false;
				}
		}

		return super.onInterceptTouchEvent(ev);
	}

}
