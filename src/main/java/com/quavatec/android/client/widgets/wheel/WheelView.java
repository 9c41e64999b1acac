/*
 * Draws a vertical picker itself: the adapter's text for the current item at the centre,
 * neighbours above and below, and two lines framing the centre slot. Touch drags build up a pixel
 * offset; each full item height dragged moves the current item one step through setCurrentItem,
 * which clamps the index and notifies the listeners, and release snaps to the nearest item. Item
 * height is twice the text size, and the measured height is that times the visible count, plus
 * padding.
 */
package com.quavatec.android.client.widgets.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quavatec.android.client.widgets.wheel.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling wheel: the current item in the middle between its neighbours; dragging up or down
 * moves to the next or previous items.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private WheelViewAdapter adapter;
    private int currentItem;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private float lastY;
    /**
     * Pixel offset of the items from their resting place; a move keeps it under one item height,
     * and down, up and cancel reset it to 0.
     */
    private float dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
        linePaint.setColor(0xFFE5E5E5);
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        // Pulls the current item back to the new adapter's last index, or 0 when it has no items,
        // without telling the listeners.
        if (currentItem >= itemsCount()) {
            currentItem = Math.max(0, itemsCount() - 1);
        }
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    public void setVisibleItems(int count) {
        // At least one item; a new layout is needed because the measured height depends on this
        // count.
        visibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to the item and tells the changing listeners.
     */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        // An empty wheel ignores the call and keeps its current item.
        if (count == 0) {
            return;
        }
        // Clamped into range: index 12 with 10 items becomes 9, and -3 becomes 0.
        index = Math.max(0, Math.min(count - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Iterates over a copy, so a listener may add or remove listeners during its callback.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        // With 18 sp text at scaledDensity 3, the text is 54 px and each item is 108 px.
        return textPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five visible items of 108 px ask for 540 px plus padding; resolveSize keeps the height
        // within the parent's limits.
        int height = (int) (itemHeight() * visibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        // Five visible items give half = 3, so offsets -3 to 3 are drawn; the extra slot on each
        // side keeps partly dragged edge items on screen.
        int half = visibleItems / 2 + 1;
        for (int offset = -half; offset <= half; offset++) {
            int index = currentItem + offset;
            if (index < 0 || index >= itemsCount()) {
                continue;
            }
            float y = centerY + offset * itemHeight + dragged;
            textPaint.setColor(offset == 0 ? 0xFF333333 : 0xFFAAAAAA);
            // Shifts the baseline so the glyphs are centred on y.
            canvas.drawText(adapter.getItemText(index).toString(), centerX,
                    y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                // Keeps scrolling parents from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += event.getY() - lastY;
                lastY = event.getY();
                // Truncates toward zero: a 130 px drag with 108 px items is one step and leaves 22
                // px. A downward (positive) drag moves to lower indexes.
                int steps = (int) (dragged / itemHeight());
                if (steps != 0) {
                    dragged -= steps * itemHeight();
                    setCurrentItem(currentItem - steps);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (Math.abs(dragged) > itemHeight() / 2) {
                    // More than half an item left over snaps one more step in the drag's
                    // direction: 60 px of 108 moves to the previous item.
                    setCurrentItem(currentItem - (int) Math.signum(dragged));
                } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(dragged) < 1) {
                    // a tap above or below the middle moves one item that way
                    float centerY = getHeight() / 2f;
                    // A tap counts only with under one pixel of drag.
                    if (event.getY() < centerY - itemHeight() / 2) {
                        setCurrentItem(currentItem - 1);
                    } else if (event.getY() > centerY + itemHeight() / 2) {
                        setCurrentItem(currentItem + 1);
                    }
                    performClick();
                }
                dragged = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Gives the tap branch of onTouchEvent a click to report, which reaches any OnClickListener
     * and accessibility services.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
