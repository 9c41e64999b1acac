// Stands in for androidx.recyclerview.widget.StaggeredGridLayoutManager: items in spanCount lanes, each item going to the shortest lane.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import java.util.Arrays;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int mSpanCount;
    private final int mOrientation;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
        mOrientation = orientation;
    }

    public int getSpanCount() {
        return mSpanCount;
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
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof ViewGroup.MarginLayoutParams
                ? new LayoutParams((ViewGroup.MarginLayoutParams) lp) : new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    void measureChildren(int widthSpec, int heightSpec) {
        RecyclerView rv = mRecyclerView;
        boolean vertical = mOrientation == VERTICAL;
        int acrossSpec = vertical ? widthSpec : heightSpec;
        int alongSpec = vertical ? heightSpec : widthSpec;
        int acrossSize = vertical ? availableSize(widthSpec, rv.getPaddingLeft() + rv.getPaddingRight())
                : availableSize(heightSpec, rv.getPaddingTop() + rv.getPaddingBottom());
        int alongSize = vertical ? availableSize(heightSpec, rv.getPaddingTop() + rv.getPaddingBottom())
                : availableSize(widthSpec, rv.getPaddingLeft() + rv.getPaddingRight());
        int lane = MeasureSpec.getMode(acrossSpec) == MeasureSpec.UNSPECIFIED ? 0 : acrossSize / mSpanCount;
        int[] laneEnds = new int[mSpanCount];
        int widest = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = lp.mDecorInsets;
            rv.getItemDecorInsets(child, insets);
            int extraX = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
            int extraY = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
            int room = lp.mFullSpan ? acrossSize : lane;
            int acrossChildSpec = childMeasureSpec(room, MeasureSpec.getMode(acrossSpec), vertical ? extraX : extraY,
                    vertical ? lp.width : lp.height, false);
            int alongChildSpec = childMeasureSpec(alongSize, MeasureSpec.getMode(alongSpec), vertical ? extraY : extraX,
                    vertical ? lp.height : lp.width, true);
            child.measure(vertical ? acrossChildSpec : alongChildSpec, vertical ? alongChildSpec : acrossChildSpec);
            int alongExtent = vertical ? child.getMeasuredHeight() + extraY : child.getMeasuredWidth() + extraX;
            widest = Math.max(widest, vertical ? child.getMeasuredWidth() + extraX : child.getMeasuredHeight() + extraY);
            int start;
            int across;
            if (lp.mFullSpan) {
                start = max(laneEnds);
                across = 0;
                lp.mSpanIndex = -1;
                Arrays.fill(laneEnds, start + alongExtent);
            } else {
                int shortest = 0;
                for (int s = 1; s < mSpanCount; s++) {
                    if (laneEnds[s] < laneEnds[shortest]) {
                        shortest = s;
                    }
                }
                start = laneEnds[shortest];
                across = shortest * lane;
                lp.mSpanIndex = shortest;
                laneEnds[shortest] += alongExtent;
            }
            int left = (vertical ? across : start) + insets.left + lp.leftMargin;
            int top = (vertical ? start : across) + insets.top + lp.topMargin;
            lp.mFrame.set(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        int acrossContent = lane > 0 ? acrossSize : widest;
        mContentWidth = vertical ? acrossContent : max(laneEnds);
        mContentHeight = vertical ? max(laneEnds) : acrossContent;
    }

    private static int max(int[] values) {
        int max = 0;
        for (int value : values) {
            max = Math.max(max, value);
        }
        return max;
    }

    /** For each lane, the last item in it that shows whole, or NO_POSITION. */
    public int[] findLastCompletelyVisibleItemPositions(int[] into) {
        if (into == null) {
            into = new int[mSpanCount];
        } else if (into.length < mSpanCount) {
            throw new IllegalArgumentException("Provided int[]'s size must be more than or equal to span count. Expected:"
                    + mSpanCount + ", array size:" + into.length);
        }
        Arrays.fill(into, 0, mSpanCount, RecyclerView.NO_POSITION);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = getPosition(child);
            if (position == RecyclerView.NO_POSITION || !isVisible(child, true)) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            for (int s = 0; s < mSpanCount; s++) {
                if ((lp.mFullSpan || lp.mSpanIndex == s) && position > into[s]) {
                    into[s] = position;
                }
            }
        }
        return into;
    }

    /** Item layout parameters: an item may take the whole width (all lanes). */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        boolean mFullSpan;
        int mSpanIndex = -1;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /**
         * This stub gives a setter only. The library also has public isFullSpan and getSpanIndex
         * getters on these layout parameters.
         */
        public void setFullSpan(boolean fullSpan) {
            mFullSpan = fullSpan;
        }
    }
}
