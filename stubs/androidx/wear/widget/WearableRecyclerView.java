// Stands in for androidx.wear.widget.WearableRecyclerView.
package androidx.wear.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that can pad itself so that its first and last items can reach the vertical centre.
 */
public class WearableRecyclerView extends RecyclerView {
    private boolean mEdgeItemsCenteringEnabled;

    public WearableRecyclerView(Context context) {
        super(context);
    }

    public WearableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEdgeItemsCenteringEnabled(boolean enabled) {
        mEdgeItemsCenteringEnabled = enabled;
        setClipToPadding(!enabled);
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mEdgeItemsCenteringEnabled && getChildCount() > 0) {
            View child = getChildAt(0);
            int pad = Math.max(0, (getHeight() - child.getHeight()) / 2);
            if (pad != getPaddingTop() || pad != getPaddingBottom()) {
                setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
                // place the items again inside the new padding
                super.onLayout(changed, l, t, r, b);
            }
        }
    }
}
