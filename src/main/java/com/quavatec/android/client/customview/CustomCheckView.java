/*
 * A check box drawn as a circle with its text in the middle. The constructor builds a two-state
 * background: a filled circle when checked and a grey outlined circle otherwise. The setChecked
 * override keeps the text colour matching the checked state.
 */
package com.quavatec.android.client.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;

/**
 * A round check box with its text inside (week days of a cyclic period).
 */
public class CustomCheckView extends CheckBox {

    private static final int CHECKED_COLOR = 0xFF1E90FF;
    private static final int UNCHECKED_COLOR = 0xFFC7C7C7;

    public CustomCheckView(Context context) {
        this(context, null);
    }

    public CustomCheckView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public CustomCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Removes the standard box, so only the circle background shows.
        setButtonDrawable(null);
        setGravity(Gravity.CENTER);
        // A stroke of about 1dp, rounded: at density 2.75 it is 3.25, which truncates to 3 px.
        int stroke = (int) (context.getResources().getDisplayMetrics().density + 0.5f);
        StateListDrawable background = new StateListDrawable();
        // StateListDrawable uses the first state that matches. The empty state matches everything,
        // so it has to be added last.
        background.addState(new int[]{android.R.attr.state_checked}, circle(CHECKED_COLOR, CHECKED_COLOR, stroke));
        background.addState(new int[]{}, circle(Color.TRANSPARENT, UNCHECKED_COLOR, stroke));
        setBackground(background);
        updateTextColor();
    }

    private static GradientDrawable circle(int fill, int line, int stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(fill);
        drawable.setStroke(stroke, line);
        return drawable;
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        updateTextColor();
    }

    private void updateTextColor() {
        // White text on the filled circle, grey on the outlined one.
        setTextColor(isChecked() ? Color.WHITE : 0xFF666666);
    }
}
