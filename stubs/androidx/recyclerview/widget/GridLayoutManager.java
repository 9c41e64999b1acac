// Stands in for androidx.recyclerview.widget.GridLayoutManager: items in rows of spanCount equal cells, scrolling vertically.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

/**
 * Inherits the one-column accessibility info, with a row per item, where the library's grid
 * reports spanCount columns and a row per span group.
 */
public class GridLayoutManager extends LinearLayoutManager {

    private final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
    }

    @Override
    void measureChildren(int widthSpec, int heightSpec) {
        RecyclerView rv = mRecyclerView;
        int widthMode = MeasureSpec.getMode(widthSpec);
        int width = availableSize(widthSpec, rv.getPaddingLeft() + rv.getPaddingRight());
        int height = availableSize(heightSpec, rv.getPaddingTop() + rv.getPaddingBottom());
        // Drops the remainder: 100px over 3 spans gives three 33px cells and 1px unused, where the
        // library spreads the extra pixel over the cells.
        int cellWidth = widthMode == MeasureSpec.UNSPECIFIED ? 0 : width / mSpanCount;
        int count = rv.getChildCount();
        int widest = 0;
        for (int i = 0; i < count; i++) {
            View child = rv.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            rv.getItemDecorInsets(child, lp.mDecorInsets);
            child.measure(
                    childMeasureSpec(cellWidth, widthMode, extraX(lp), lp.width, false),
                    childMeasureSpec(height, MeasureSpec.getMode(heightSpec), extraY(lp), lp.height, true));
            widest = Math.max(widest, child.getMeasuredWidth() + extraX(lp));
        }
        int cell = cellWidth > 0 ? cellWidth : widest;
        int rowTop = 0;
        for (int rowStart = 0; rowStart < count; rowStart += mSpanCount) {
            int rowEnd = Math.min(count, rowStart + mSpanCount);
            int rowHeight = 0;
            for (int i = rowStart; i < rowEnd; i++) {
                View child = rv.getChildAt(i);
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + extraY((RecyclerView.LayoutParams) child.getLayoutParams()));
            }
            for (int i = rowStart; i < rowEnd; i++) {
                View child = rv.getChildAt(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    // fill the row
                    child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(Math.max(0, rowHeight - extraY(lp)), MeasureSpec.EXACTLY));
                }
                Rect insets = lp.mDecorInsets;
                int left = (i - rowStart) * cell + insets.left + lp.leftMargin;
                int top = rowTop + insets.top + lp.topMargin;
                lp.mFrame.set(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            rowTop += rowHeight;
        }
        mContentWidth = cell * mSpanCount;
        mContentHeight = rowTop;
    }

    private static int extraX(RecyclerView.LayoutParams lp) {
        return lp.mDecorInsets.left + lp.mDecorInsets.right + lp.leftMargin + lp.rightMargin;
    }

    private static int extraY(RecyclerView.LayoutParams lp) {
        return lp.mDecorInsets.top + lp.mDecorInsets.bottom + lp.topMargin + lp.bottomMargin;
    }
}
