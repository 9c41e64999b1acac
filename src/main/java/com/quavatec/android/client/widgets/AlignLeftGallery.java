/*
 * Behaves as a normal Gallery except for single taps: it reads Gallery's private
 * mDownTouchPosition field by reflection, logs it, then hands the tap to the normal handling. Any
 * reflection failure is printed and does not stop the tap from being handled.
 */
package com.quavatec.android.client.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Gallery;

import java.lang.reflect.Field;

public class AlignLeftGallery extends Gallery {
	public AlignLeftGallery(Context context) {
		super(context);
	}

	public AlignLeftGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AlignLeftGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(21)
	public AlignLeftGallery(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		Field field;
		try {
			// getDeclaredField does not search superclasses, so the lookup is made on Gallery,
			// where the field is declared, rather than on this class.
			field=AlignLeftGallery.class.getSuperclass().getDeclaredField("mDownTouchPosition");
			field.setAccessible(true);
			
			Log.i("AlignLeftGallery", "mDownTouchPosition = " + field.getInt(this));
		} catch (SecurityException e1) {
			e1.printStackTrace();
		} catch (NoSuchFieldException e1) {
			e1.printStackTrace();
		} catch (IllegalArgumentException e1) {
			e1.printStackTrace();
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		}
		// The tap result is always the superclass's, whether or not the log succeeded.
		return super.onSingleTapUp(e);
	}
}
