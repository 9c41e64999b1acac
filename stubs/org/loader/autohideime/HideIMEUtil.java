// Stands in for the autohideime library's HideIMEUtil: hides the soft keyboard when the user taps outside the text fields.
package org.loader.autohideime;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public class HideIMEUtil {
    /** Puts the activity's content into a layout that watches the taps; call after setContentView. */
    public static void wrap(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || (content.getChildCount() == 1 && content.getChildAt(0) instanceof HideIMELayout)) {
            return;
        }
        HideIMELayout layout = new HideIMELayout(activity);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            content.removeViewAt(0);
            layout.addView(child, params);
        }
        content.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static class HideIMELayout extends FrameLayout {
        HideIMELayout(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                View focus = findFocus();
                int x = (int) ev.getRawX();
                int y = (int) ev.getRawY();
                if (focus instanceof EditText && !onEditText(this, x, y)) {
                    InputMethodManager imm =
                            (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
            return false;
        }

        // whether a shown EditText lies under the screen point
        private static boolean onEditText(View view, int x, int y) {
            if (view.getVisibility() != VISIBLE) {
                return false;
            }
            int[] loc = new int[2];
            view.getLocationOnScreen(loc);
            Rect rect = new Rect(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
            if (!rect.contains(x, y)) {
                return false;
            }
            if (view instanceof EditText) {
                return true;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (onEditText(group.getChildAt(i), x, y)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
