/*
 * Decorates a RecyclerView list with a thin divider above each row and a taller title band above
 * each row that starts a section; sections come from a map of adapter position to title.
 * getItemOffsets reserves each gap, onDraw fills it behind the rows, and onDrawOver paints the
 * title of the section holding the first visible child over the content. The three methods share
 * the map and mTitleHeight, and setKeys itself requests no layout or redraw.
 */
package com.quavatec.android.client.view.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Dividers between rows and a section title above the first row of each section; the title of the
 * section on top stays pinned while the list scrolls.
 */
public class FloatingItemDecoration extends RecyclerView.ItemDecoration {

    private static final int TITLE_BACKGROUND = 0xFFF5F5F5;
    private static final int TITLE_TEXT = 0xFF666666;

    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titleBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titleText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dividerHeight;
    private final int textPadding;
    private Map<Integer, String> keys = new HashMap<>();
    private int mTitleHeight;

    /**
     * @param dividerColor colour of the dividers
     * @param dividerWidth not used by the vertical lists, kept for the horizontal ones (dp)
     * @param dividerHeight height of a divider (dp)
     */
    public FloatingItemDecoration(Context context, int dividerColor, float dividerWidth, float dividerHeight) {
        float density = context.getResources().getDisplayMetrics().density;
        // Converted to pixels and floored at one, so 0.3 dp at density 2 (0.6 px, truncated to 0)
        // still gives a one-pixel line.
        this.dividerHeight = Math.max(1, (int) (dividerHeight * density));
        dividerPaint.setColor(dividerColor);
        titleBackground.setColor(TITLE_BACKGROUND);
        titleText.setColor(TITLE_TEXT);
        // Text size uses scaledDensity so it follows the user's font scale; padding and title
        // height use plain density.
        titleText.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        textPadding = (int) (16 * density);
        mTitleHeight = (int) (32 * density);
    }

    /**
     * Section titles by the adapter position of their first row.
     */
    public void setKeys(Map<Integer, String> keys) {
        // A null map becomes an empty one so the containsKey calls never see null; the given map
        // is kept as it is, so later changes to it show on the next draw.
        this.keys = keys == null ? new HashMap<Integer, String>() : keys;
    }

    public void setmTitleHeight(int titleHeight) {
        mTitleHeight = titleHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A row that starts a section gets mTitleHeight of space above it and any other row
        // dividerHeight; onDraw paints exactly these gaps.
        outRect.set(0, keys.containsKey(position) ? mTitleHeight : dividerHeight, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (keys.containsKey(position)) {
                // The title band fills the gap reserved above the child, from child.getTop() -
                // mTitleHeight up to the child's top.
                drawTitle(c, left, right, child.getTop() - mTitleHeight, keys.get(position));
            } else {
                c.drawRect(left, child.getTop() - dividerHeight, right, child.getTop(), dividerPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With no children or no sections there is nothing to pin.
        if (parent.getChildCount() == 0 || keys.isEmpty()) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        // The first visible child may sit in the middle of a section, so titleOf walks back to the
        // section's start; rows before the first key give null and nothing is pinned.
        String title = titleOf(position);
        if (title == null) {
            return;
        }
        int top = parent.getPaddingTop();
        // the next section's title pushes the pinned one up
        if (keys.containsKey(position + 1) && first.getBottom() < mTitleHeight + top) {
            // The pinned band then ends exactly at the first child's bottom, where the next
            // section's band begins: with top padding 0, a title height of 96 and a bottom at 40,
            // it is drawn from -56 to 40.
            top = first.getBottom() - mTitleHeight;
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, title);
    }

    private String titleOf(int position) {
        // Returns the title of the nearest key at or below position, so the cost grows with the
        // distance back to the section start.
        for (int i = position; i >= 0; i--) {
            if (keys.containsKey(i)) {
                return keys.get(i);
            }
        }
        return null;
    }

    private void drawTitle(Canvas c, int left, int right, int top, String title) {
        c.drawRect(left, top, right, top + mTitleHeight, titleBackground);
        // Ascent is negative, so this centres the glyph box in the band: height 96, ascent -28 and
        // descent 8 give a baseline at top + 58.
        float baseline = top + (mTitleHeight - titleText.ascent() - titleText.descent()) / 2f;
        c.drawText(title == null ? "" : title, left + textPadding, baseline, titleText);
    }
}
