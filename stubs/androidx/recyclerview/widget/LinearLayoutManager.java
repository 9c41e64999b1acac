// Stands in for androidx.recyclerview.widget.LinearLayoutManager: items stacked in one column (or row) that scrolls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.View.MeasureSpec;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    final int mOrientation;
    // last item first (at the top or left)
    private final boolean mReverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        mOrientation = orientation;
        mReverseLayout = reverseLayout;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    void measureChildren(int widthSpec, int heightSpec) {
        RecyclerView rv = mRecyclerView;
        boolean vertical = mOrientation == VERTICAL;
        int width = availableSize(widthSpec, rv.getPaddingLeft() + rv.getPaddingRight());
        int height = availableSize(heightSpec, rv.getPaddingTop() + rv.getPaddingBottom());
        int along = 0;
        int across = 0;
        int count = rv.getChildCount();
        for (int k = 0; k < count; k++) {
            // Puts the last item at the top (or left) and starts scrolled there, whereas the
            // library's reverse layout keeps item 0 at the bottom (or right) edge, shows it first
            // and aligns short content to that end.
            View child = rv.getChildAt(mReverseLayout ? count - 1 - k : k);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Rect insets = lp.mDecorInsets;
            rv.getItemDecorInsets(child, insets);
            int extraX = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
            int extraY = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
            child.measure(
                    childMeasureSpec(width, MeasureSpec.getMode(widthSpec), extraX, lp.width, !vertical),
                    childMeasureSpec(height, MeasureSpec.getMode(heightSpec), extraY, lp.height, vertical));
            int left = (vertical ? 0 : along) + insets.left + lp.leftMargin;
            int top = (vertical ? along : 0) + insets.top + lp.topMargin;
            lp.mFrame.set(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            along += vertical ? child.getMeasuredHeight() + extraY : child.getMeasuredWidth() + extraX;
            across = Math.max(across, vertical ? child.getMeasuredWidth() + extraX : child.getMeasuredHeight() + extraY);
        }
        mContentWidth = vertical ? across : along;
        mContentHeight = vertical ? along : across;
    }

    /** The first item that shows at least in part, or NO_POSITION. */
    public int findFirstVisibleItemPosition() {
        return findVisiblePosition(true, false);
    }

    /** The last item that shows at least in part, or NO_POSITION. */
    public int findLastVisibleItemPosition() {
        return findVisiblePosition(false, false);
    }

    /** The last item that shows whole, or NO_POSITION. */
    public int findLastCompletelyVisibleItemPosition() {
        return findVisiblePosition(false, true);
    }
}
