/*
 * Builds its whole view tree in code: a rounded white panel holding a hidden title, a message, an
 * input field, a hairline and a row of two equal-width buttons. The withInput flag, fixed at
 * construction, decides whether the field or the message shows and what getInputText returns.
 * Setters fill texts and input rules afterwards, and show() runs a scale-and-alpha entrance on the
 * panel. The left button dismisses and then notifies its listener; the right one leaves dismissal
 * to its listener when one is set.
 */
package com.quavatec.android.client.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.utils.AnimationTools;

/**
 * The app's two-button dialog: optional title, a message, an optional input field, a left (cancel)
 * and a right (confirm) button. The right button hands the input text to the positive listener,
 * which closes the dialog itself; without a listener the dialog just closes.
 */
public class MultiButtonDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final EditText inputView;
    private final TextView leftButton;
    private final TextView rightButton;
    private final View buttonDivider;
    private final boolean withInput;

    /**
     * Both listeners are read at click time, so they may be set before or after show().
     */
    private PositiveClickListener positiveClickListener;
    private LeftButtonClickListener leftClickListener;

    public MultiButtonDialog(Context context) {
        this(context, false);
    }

    /**
     * @param withInput true shows the input field (names, passcodes ...)
     */
    public MultiButtonDialog(Context context, boolean withInput) {
        super(context, R.style.DialogLayout);
        this.withInput = withInput;
        // Must come before setContentView, which is called at the end of the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // dp() rounds to the nearest pixel: 20 dp at density 2.625 is 52.5 + 0.5, giving 53.
        int pad = dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 8));
        root.setBackground(background);
        root.setMinimumWidth(dp(context, 280));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad, pad, 0);
        // Hidden until setDialogTitle gives it text.
        titleView.setVisibility(View.GONE);
        root.addView(titleView, matchWrap());

        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setTextColor(0xFF333333);
        contentView.setGravity(Gravity.CENTER);
        // With an input field the message starts hidden with no bottom padding, so if
        // setContentText shows it later, it sits on the field, whose margin supplies the gap.
        contentView.setPadding(pad, pad, pad, withInput ? 0 : pad);
        contentView.setVisibility(withInput ? View.GONE : View.VISIBLE);
        root.addView(contentView, matchWrap());

        inputView = new EditText(context);
        inputView.setSingleLine(true);
        inputView.setVisibility(withInput ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams inputParams = matchWrap();
        inputParams.setMargins(pad, pad, pad, pad);
        root.addView(inputView, inputParams);

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        leftButton = button(context, R.string.dialog_cancel, 0xFF666666);
        rightButton = button(context, R.string.dialog_sure, 0xFF1E90FF);
        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(0xFFE5E5E5);
        // Width 0 with weight 1 on both buttons splits the row evenly; when the left button is
        // gone, the right one takes the full width.
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        root.addView(buttons, matchWrap());

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first, then the listener, if any, runs.
                dismiss();
                if (leftClickListener != null) {
                    leftClickListener.onLeftClick();
                }
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener the dialog stays open until the listener dismisses it, so the
                // listener can keep it up while the typed text is rejected.
                if (positiveClickListener != null) {
                    positiveClickListener.onPositiveClick(getInputText());
                } else {
                    dismiss();
                }
            }
        });
        setContentView(root);
    }

    private static TextView button(Context context, int textId, int color) {
        TextView button = new TextView(context);
        button.setText(textId);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * What is typed in the input field, "" without one.
     */
    public String getInputText() {
        // Without a field this is always "", even after setInputText.
        return withInput ? inputView.getText().toString() : "";
    }

    @Override
    public void show() {
        super.show();
        // the dialog's own content grows in (the window's decor view has no parent view)
        AnimationTools.ScaleAndAlpha((View) titleView.getParent(), true);
    }

    public void setDialogTitle(int resId) {
        setDialogTitle(getContext().getString(resId));
    }

    public void setDialogTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the standard Dialog title call to the inner title view, since the window has no title
     * bar.
     */
    @Override
    public void setTitle(int resId) {
        setDialogTitle(resId);
    }

    public void setContentText(int resId) {
        // getText keeps styled spans from the resource, and the link movement method below makes
        // any links in them clickable.
        setContentText(getContext().getText(resId));
    }

    public void setContentText(CharSequence text) {
        contentView.setText(text);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setVisibility(View.VISIBLE);
        if (withInput) {
            contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), 0);
        }
    }

    /**
     * Fills the input field.
     */
    public void setInputText(String text) {
        inputView.setText(text);
        if (text != null) {
            // Puts the cursor after the last character.
            inputView.setSelection(inputView.getText().length());
        }
    }

    public void setEditInputHint(int resId) {
        inputView.setHint(resId);
    }

    /**
     * Limits the input to these characters, e.g. "0123456789".
     */
    public void setInputCharacteristic(String allowedDigits) {
        // setInputTypeNumber installs its own key listener, so whichever of the two is called last
        // decides the allowed characters.
        inputView.setKeyListener(DigitsKeyListener.getInstance(allowedDigits));
    }

    public void setInputMaxLength(int maxLength) {
        // Replaces any filters set before; the limit applies to later edits, not to text already
        // in the field.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setInputTypeNumber() {
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setLeftBtnText(int resId) {
        leftButton.setText(resId);
    }

    public void setRightBtnText(int resId) {
        rightButton.setText(resId);
    }

    /**
     * Shows the right button alone.
     */
    public void onlyShowPositiveBtn() {
        // The divider is hidden too, so no stray line is left beside the right button, which then
        // fills the row.
        leftButton.setVisibility(View.GONE);
        buttonDivider.setVisibility(View.GONE);
    }

    public void setPositiveClickListener(PositiveClickListener listener) {
        positiveClickListener = listener;
    }

    public void setLeftClickListener(LeftButtonClickListener listener) {
        leftClickListener = listener;
    }

    public interface PositiveClickListener {
        /**
         * @param inputText the typed text, "" when the dialog has no input field
         */
        void onPositiveClick(String inputText);
    }

    public interface LeftButtonClickListener {
        void onLeftClick();
    }
}
