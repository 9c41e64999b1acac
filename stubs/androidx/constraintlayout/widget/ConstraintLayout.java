// Stands in for androidx.constraintlayout.widget.ConstraintLayout.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places each child by its side constraints (app:layout_constraint{Left,Right,Start,End,Top,Bottom}_to*Of,
 * Baseline_toBaselineOf, Horizontal/Vertical_bias), to the parent or to siblings, with margins; a 0dp side fills
 * between its two anchors. No chains or ratios.
 */
public class ConstraintLayout extends ViewGroup {
    public static final int PARENT_ID = 0;
    private static final int UNSET = -1;

    /** A child's constraints; index 0 is the horizontal axis, 1 the vertical one. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        // [axis][0] start side to start, [1] start to end, [2] end to start, [3] end to end
        final int[][] anchors = {{UNSET, UNSET, UNSET, UNSET}, {UNSET, UNSET, UNSET, UNSET}};
        final float[] bias = {0.5f, 0.5f};

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                // Only layout_constraint* attributes are read, so layout_goneMargin* values have
                // no effect here, while the library applies them when the anchor view is gone.
                if (!name.startsWith("layout_constraint")) {
                    continue;
                }
                String what = name.substring("layout_constraint".length());
                if (what.endsWith("_bias")) {
                    bias[what.startsWith("Horizontal") ? 0 : 1] = attrs.getAttributeFloatValue(i, 0.5f);
                    continue;
                }
                int target = attrs.getAttributeResourceValue(i, UNSET);
                if (target == UNSET) {
                    target = attrs.getAttributeIntValue(i, UNSET);
                }
                switch (what) {
                    // Left and Start, like Right and End, share one slot, and positions run from
                    // the left edge with getMarginStart() on the left, so right-to-left layouts
                    // are not mirrored as the library mirrors them.
                    case "Left_toLeftOf": case "Start_toStartOf": anchors[0][0] = target; break;
                    case "Left_toRightOf": case "Start_toEndOf": anchors[0][1] = target; break;
                    case "Right_toLeftOf": case "End_toStartOf": anchors[0][2] = target; break;
                    case "Right_toRightOf": case "End_toEndOf": anchors[0][3] = target; break;
                    case "Top_toTopOf": anchors[1][0] = target; break;
                    case "Top_toBottomOf": anchors[1][1] = target; break;
                    case "Bottom_toTopOf": anchors[1][2] = target; break;
                    case "Bottom_toBottomOf": anchors[1][3] = target; break;
                    // A baseline constraint becomes top-to-top plus bottom-to-bottom on the
                    // target, which centres the child on it by bias instead of aligning text
                    // baselines as the library does.
                    case "Baseline_toBaselineOf": anchors[1][0] = target; anchors[1][3] = target; break;
                    // Ratios, chain styles, width or height min, max, percent and default, and
                    // circle constraints fall through here and are ignored, though the library
                    // honours them.
                    default: break;
                }
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    // per child, per axis: resolved start, size, and resolution state (0 none, 1 busy, 2 done)
    private int[][] mPos = new int[2][0];
    private int[][] mSize = new int[2][0];
    private int[][] mState = new int[2][0];
    private final int[] mParentSize = new int[2];
    private boolean mIgnoreParentEnd;

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = getChildCount();
        mPos = new int[2][n];
        mSize = new int[2][n];
        mState = new int[2][n];
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.measure(childSpec(widthMeasureSpec, padH + lp.getMarginStart() + lp.getMarginEnd(), lp.width),
                    childSpec(heightMeasureSpec, padV + lp.topMargin + lp.bottomMargin, lp.height));
            mSize[0][i] = child.getMeasuredWidth();
            mSize[1][i] = child.getMeasuredHeight();
        }
        int[] specs = {widthMeasureSpec, heightMeasureSpec};
        for (int axis = 0; axis < 2; axis++) {
            int spec = specs[axis];
            int size = MeasureSpec.getSize(spec);
            if (MeasureSpec.getMode(spec) != MeasureSpec.EXACTLY) {
                // wrap the content: lay out from the start sides only, then take the far edge
                mIgnoreParentEnd = true;
                mParentSize[axis] = 0;
                resolveAll(axis);
                int extent = 0;
                for (int i = 0; i < n; i++) {
                    if (getChildAt(i).getVisibility() != GONE) {
                        extent = Math.max(extent, mPos[axis][i] + mSize[axis][i] + margin(i, axis, true));
                    }
                }
                extent += axis == 0 ? getPaddingRight() : getPaddingBottom();
                extent = Math.max(extent, axis == 0 ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight());
                size = MeasureSpec.getMode(spec) == MeasureSpec.AT_MOST ? Math.min(size, extent) : extent;
                mIgnoreParentEnd = false;
            }
            mParentSize[axis] = size;
            resolveAll(axis);
        }
        // children set to fill between their anchors (0dp) or the parent (match_parent) get that size
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child.getMeasuredWidth() != mSize[0][i] || child.getMeasuredHeight() != mSize[1][i]) {
                child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, mSize[0][i]), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(0, mSize[1][i]), MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(mParentSize[0], mParentSize[1]);
    }

    private static int childSpec(int parentSpec, int used, int size) {
        if (size == 0) {
            size = LayoutParams.WRAP_CONTENT;
        }
        return getChildMeasureSpec(parentSpec, used, size);
    }

    private void resolveAll(int axis) {
        for (int i = 0; i < getChildCount(); i++) {
            mState[axis][i] = 0;
        }
        for (int i = 0; i < getChildCount(); i++) {
            resolve(axis, i);
        }
    }

    private int margin(int i, int axis, boolean end) {
        LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
        if (axis == 0) {
            return end ? lp.getMarginEnd() : lp.getMarginStart();
        }
        return end ? lp.bottomMargin : lp.topMargin;
    }

    /** Position of an anchor: the parent's or a sibling's start or end side; UNSET if none. */
    private int anchor(int axis, int target, boolean toEnd) {
        if (target == UNSET) {
            return UNSET;
        }
        int padStart = axis == 0 ? getPaddingLeft() : getPaddingTop();
        int padEnd = axis == 0 ? getPaddingRight() : getPaddingBottom();
        if (target == PARENT_ID) {
            if (!toEnd) {
                return padStart;
            }
            return mIgnoreParentEnd ? UNSET : mParentSize[axis] - padEnd;
        }
        for (int j = 0; j < getChildCount(); j++) {
            if (getChildAt(j).getId() == target) {
                if (!resolve(axis, j)) {
                    return UNSET;
                }
                return toEnd ? mPos[axis][j] + mSize[axis][j] : mPos[axis][j];
            }
        }
        return UNSET;
    }

    /**
     * A GONE child is resolved like any other, with size 0 but its own margins kept, so siblings
     * anchored to it shift by those margins, whereas the library counts a gone view's margins as
     * zero.
     */
    private boolean resolve(int axis, int i) {
        if (mState[axis][i] == 2) {
            return true;
        }
        if (mState[axis][i] == 1) {
            return false;
        }
        mState[axis][i] = 1;
        View child = getChildAt(i);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int[] a = lp.anchors[axis];
        int start = a[0] != UNSET ? anchor(axis, a[0], false) : anchor(axis, a[1], true);
        int end = a[3] != UNSET ? anchor(axis, a[3], true) : anchor(axis, a[2], false);
        int size = mSize[axis][i];
        int want = axis == 0 ? lp.width : lp.height;
        int mStart = margin(i, axis, false);
        int mEnd = margin(i, axis, true);
        int padStart = axis == 0 ? getPaddingLeft() : getPaddingTop();
        if (want == LayoutParams.MATCH_PARENT && !mIgnoreParentEnd) {
            int padEnd = axis == 0 ? getPaddingRight() : getPaddingBottom();
            start = padStart;
            end = mParentSize[axis] - padEnd;
            size = end - start - mStart - mEnd;
        } else if (start != UNSET && end != UNSET && want == 0) {
            size = end - start - mStart - mEnd;
        }
        int pos;
        if (start != UNSET && end != UNSET) {
            pos = start + mStart + Math.round((end - start - mStart - mEnd - size) * lp.bias[axis]);
        } else if (start != UNSET) {
            pos = start + mStart;
        } else if (end != UNSET) {
            pos = end - mEnd - size;
        } else {
            pos = padStart + mStart;
        }
        mPos[axis][i] = pos;
        mSize[axis][i] = Math.max(0, size);
        mState[axis][i] = 2;
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount() && i < mPos[0].length; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(mPos[0][i], mPos[1][i], mPos[0][i] + child.getMeasuredWidth(),
                        mPos[1][i] + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }
}
