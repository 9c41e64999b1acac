/*
 * Item decoration that reserves a gap after each item of a vertical or horizontal RecyclerView and
 * fills that gap with a solid rectangle. getItemOffsets sets the gap size and onDraw paints the
 * same area, so both depend on mOrientation and mDividerSize, which the constructors set. When
 * mHFAdapter is set and reports a header, the item at position 0 gets no gap.
 */
package com.brirozo.rvmvvmlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerListItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public static final int HORIZONTAL_LIST = RecyclerView.HORIZONTAL;
    public static final int VERTICAL_LIST = RecyclerView.VERTICAL;

    private Drawable mDivider;

    private int mOrientation;

    private int mDividerSize = 0;

    private Paint mPaint;

    private PagingRvAdapter mHFAdapter;



    /**
     * Vertical only, with a transparent paint, so this form gives plain spacing. dividerHeight is
     * in dp and is converted to pixels.
     */
    public DividerListItemDecoration(Context context, int dividerHeight) {
        setOrientation(VERTICAL_LIST);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.TRANSPARENT);
        mPaint.setStyle(Paint.Style.FILL);
        mDividerSize = dip2px(context, dividerHeight);
    }

    /**
     * Uses a fixed light grey fill. dividerHeight is in dp and is converted to pixels.
     */
    public DividerListItemDecoration(Context context, int orientation, int dividerHeight) {

        setOrientation(orientation);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#efeff4"));
        mPaint.setStyle(Paint.Style.FILL);
        mDividerSize = dip2px(context, dividerHeight);
    }

    /**
     * color is a color resource id. Unlike the other constructors, dividerHeight is used as raw
     * pixels with no dp conversion.
     */
    public DividerListItemDecoration(Context context, int orientation, int dividerHeight, int color) {
        setOrientation(orientation);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(context.getResources().getColor(color));
        mPaint.setStyle(Paint.Style.FILL);
        mDividerSize = dividerHeight;
    }

    /**
     * 设置方向
     */
    public void setOrientation(int orientation) {
        // Any value other than RecyclerView.HORIZONTAL or VERTICAL fails at once, instead of
        // producing offsets and drawing that don't match.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }

        mOrientation = orientation;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 1 dp at density 2.75
     * gives 1 × 2.75 + 0.5 = 3.25, which becomes 3 px.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Draws only under visible children. The space it fills comes from getItemOffsets.
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * 绘制纵向 item 分割线
     */
    public void drawVertical(Canvas canvas, RecyclerView parent) {
        // Each strip spans the list's width inside its padding and starts just below the child's
        // bottom margin. For example, bottom 200, margin 4 and size 3 fill rows 204 to 207.
        final int left = parent.getPaddingStart();
        final int right = parent.getWidth() - parent.getPaddingEnd();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final android.view.View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDividerSize;

            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }

    /**
     * 绘制横向 item 分割线
     */
    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // Same as drawVertical but turned sideways: each strip spans the height inside the padding
        // and starts past the child's right margin.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final android.view.View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDividerSize;

            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, android.view.View view, RecyclerView parent, RecyclerView.State state) {
        parent.getAdapter().getItemCount();
        int childAdapterPosition = parent.getChildAdapterPosition(view);

        // With a header shown, position 0 gets a zero offset, so no gap appears between the header
        // and the first data row.
        if (mHFAdapter != null && mHFAdapter.hasHeader()) {
            if (childAdapterPosition == 0) {
                outRect.set(0, 0, 0, 0);
                return;
            }
        }


        // Every other item, the last one included, reserves mDividerSize below it (vertical) or to
        // its right (horizontal), matching where onDraw paints.
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    /**
     * True only for the final index. For example, pos 9 with 10 items.
     */
    private boolean isLastColum(int pos, int itemcount) {
        // 判断是否为最后一项
        if ((pos + 1) == itemcount) {
            return true;
        }
        return false;
    }
}
