/*
 * Builds all its content in code: a hidden title row, a scrolling column of item rows, an 8 dp
 * grey gap and a Cancel row, stacked in one vertical white LinearLayout. setListData rebuilds the
 * item rows. Each item row closes the window and then reports its position and text to the
 * registered listener, while Cancel closes it without reporting.
 */
package com.quavatec.android.client.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quavatec.android.client.R;

/**
 * Bottom window listing texts to choose from, with an optional title and a cancel row.
 */
public class ListPopWindow extends PopupWindow {

    private final Context context;
    private final TextView titleView;
    private final LinearLayout itemsView;
    private onCheckedListener listener;

    public ListPopWindow(Context context) {
        super(context);
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        // The title row starts GONE and takes no space until setWindowTitle gives it text.
        titleView = row("");
        titleView.setTextColor(0xFF999999);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        itemsView = new LinearLayout(context);
        itemsView.setOrientation(LinearLayout.VERTICAL);
        // Wrapping the items in a ScrollView lets a long list scroll while the window itself stays
        // WRAP_CONTENT.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(itemsView);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View gap = new View(context);
        gap.setBackgroundColor(0xFFF0F0F0);
        root.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(8)));
        TextView cancel = row(context.getString(R.string.dialog_cancel));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the back key close the window, and outside touches close it too.
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set because, on older platform versions, a PopupWindow only
        // reacts to outside touches when it has one; transparent lets the root's own white show.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel. For example, 48 dp at density 1.33125 is 63.9, and adding
        // 0.5 gives 64 instead of the 63 that truncation alone would.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView row(String text) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(0xFF333333);
        row.setGravity(Gravity.CENTER);
        row.setMinHeight(dp(48));
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    public void setWindowTitle(int resId) {
        titleView.setText(resId);
        titleView.setVisibility(View.VISIBLE);
    }

    /**
     * The texts to choose from; a tap reports the text and its position and closes the window.
     */
    public void setListData(String[] items) {
        // Old rows are removed first, so each call replaces the list, and null leaves it empty.
        itemsView.removeAllViews();
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.length; i++) {
            // Final copies fix each row's own index and text for its click handler.
            final int position = i;
            final String item = items[i];
            // A 1 px divider goes between rows, never above the first.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(0xFFE5E5E5);
                itemsView.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView row = row(item);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The window closes before the listener runs. The listener is read at click
                    // time, so it may be set after the data.
                    dismiss();
                    if (listener != null) {
                        listener.onChecked(position, item);
                    }
                }
            });
            itemsView.addView(row);
        }
    }

    public void setOnCheckedListener(onCheckedListener listener) {
        this.listener = listener;
    }

    public interface onCheckedListener {
        void onChecked(int position, String item);
    }
}
