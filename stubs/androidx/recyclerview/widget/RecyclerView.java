// Stands in for androidx.recyclerview.widget.RecyclerView: a scrolling list that shows its adapter's items through its layout manager.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    // the holders of the children, in child (and adapter) order
    private final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    private final ArrayList<ItemDecoration> mItemDecorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final ArrayList<OnItemTouchListener> mItemTouchListeners = new ArrayList<>();
    private OnItemTouchListener mActiveTouchListener;
    final Recycler mRecycler = new Recycler();
    final State mState = new State();

    // the adapter's items changed since the children were made; structurally (added, removed, replaced) or not
    private boolean mItemsChanged;
    private boolean mStructureChanged;

    private int mScrollState = SCROLL_STATE_IDLE;
    private final int mTouchSlop;
    private float mDownX, mDownY, mLastX, mLastY;
    // the last event offered to the item touch listeners, so that none sees it twice
    private long mOfferedTime = -1;
    private int mOfferedAction = -1;
    // lets the layout manager describe each item to accessibility services
    private final View.AccessibilityDelegate mItemDelegate = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            if (mLayout != null) {
                mLayout.onInitializeAccessibilityNodeInfoForItem(mRecycler, mState, host,
                        AccessibilityNodeInfoCompat.wrap(info));
            }
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // --- adapter and layout manager

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerViews.remove(this);
            for (ViewHolder holder : mHolders) {
                mAdapter.onViewRecycled(holder);
            }
        }
        mHolders.clear();
        removeAllViews();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerViews.add(this);
        }
        if (mLayout != null) {
            mLayout.mScrollX = 0;
            mLayout.mScrollY = 0;
        }
        onItemsChanged(true);
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout == mLayout) {
            return;
        }
        if (layout != null && layout.mRecyclerView != null) {
            throw new IllegalArgumentException("LayoutManager " + layout + " is already attached to a RecyclerView");
        }
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
        }
        onItemsChanged(true);
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    // called by the adapter's notify methods
    void onItemsChanged(boolean structural) {
        mItemsChanged = true;
        mStructureChanged |= structural;
        requestLayout();
        invalidate();
    }

    int getItemCount() {
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    // makes the children match the adapter: rebinds them in place when only contents changed, else makes them anew
    @SuppressWarnings("unchecked")
    private void syncChildren() {
        if (!mItemsChanged) {
            return;
        }
        mItemsChanged = false;
        int count = mLayout == null ? 0 : getItemCount();
        boolean inPlace = !mStructureChanged && count == mHolders.size();
        mStructureChanged = false;
        for (int i = 0; inPlace && i < count; i++) {
            inPlace = mAdapter.getItemViewType(i) == mHolders.get(i).mItemViewType;
        }
        if (inPlace) {
            // Rebinds every item even when one changed, where the library rebinds only the
            // reported positions.
            for (int i = 0; i < count; i++) {
                bindHolder(mHolders.get(i), i);
            }
            return;
        }
        ArrayList<ViewHolder> old = new ArrayList<>(mHolders);
        mHolders.clear();
        removeAllViewsInLayout();
        for (ViewHolder holder : old) {
            holder.mPosition = NO_POSITION;
        }
        // Makes a view for every adapter item, not only for those that fit on screen as the
        // library does, and keeps no spare views between rebuilds.
        for (int i = 0; i < count; i++) {
            int type = mAdapter.getItemViewType(i);
            ViewHolder holder = mAdapter.onCreateViewHolder(this, type);
            holder.mItemViewType = type;
            // an adapter may hand back a holder it keeps (a header or a footer)
            old.remove(holder);
            bindHolder(holder, i);
            View view = holder.itemView;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeViewInLayout(view);
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp == null) {
                lp = generateDefaultLayoutParams();
            } else if (!checkLayoutParams(lp)) {
                lp = generateLayoutParams(lp);
            }
            view.setAccessibilityDelegate(mItemDelegate);
            addViewInLayout(view, -1, lp, true);
            mHolders.add(holder);
        }
        for (ViewHolder holder : old) {
            mAdapter.onViewRecycled(holder);
        }
    }

    @SuppressWarnings("unchecked")
    private void bindHolder(ViewHolder holder, int position) {
        holder.mPosition = position;
        mAdapter.onBindViewHolder(holder, position);
    }

    // --- children and their holders

    /** The holder of an item view, or null if the view is not one of this list's items. */
    public ViewHolder getChildViewHolder(View child) {
        // Gives null for a view with another parent, where the library throws
        // IllegalArgumentException for a view that is not a direct child.
        for (ViewHolder holder : mHolders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        // Keeps the position from the last rebuild until the next measure, whereas the library
        // gives NO_POSITION after notifyDataSetChanged until the next layout.
        return holder == null ? NO_POSITION : holder.mPosition;
    }

    public long getChildItemId(View child) {
        ViewHolder holder = getChildViewHolder(child);
        // Asks the adapter for an id whatever its settings, where the library gives NO_ID unless
        // the adapter has stable ids.
        if (holder == null || mAdapter == null || holder.mPosition == NO_POSITION) {
            return NO_ID;
        }
        return mAdapter.getItemId(holder.mPosition);
    }

    /** The topmost item view under the point (in this view's coordinates), or null. */
    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float left = child.getLeft() + child.getTranslationX();
            float top = child.getTop() + child.getTranslationY();
            if (x >= left && x <= left + child.getWidth() && y >= top && y <= top + child.getHeight()) {
                return child;
            }
        }
        return null;
    }

    // --- decorations and listeners

    public void addItemDecoration(ItemDecoration decor) {
        if (mItemDecorations.isEmpty()) {
            setWillNotDraw(false);
        }
        mItemDecorations.add(decor);
        requestLayout();
        invalidate();
    }

    public int getItemDecorationCount() {
        return mItemDecorations.size();
    }

    // the space the decorations ask around a child
    void getItemDecorInsets(View child, Rect insets) {
        insets.setEmpty();
        Rect tmp = new Rect();
        for (ItemDecoration decor : mItemDecorations) {
            tmp.setEmpty();
            decor.getItemOffsets(tmp, child, this, mState);
            insets.left += tmp.left;
            insets.top += tmp.top;
            insets.right += tmp.right;
            insets.bottom += tmp.bottom;
        }
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        mItemTouchListeners.add(listener);
    }

    // --- measuring, layout, drawing

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        syncChildren();
        if (mLayout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        mLayout.measureChildren(widthSpec, heightSpec);
        int width = Math.max(getSuggestedMinimumWidth(), mLayout.mContentWidth + getPaddingLeft() + getPaddingRight());
        int height = Math.max(getSuggestedMinimumHeight(), mLayout.mContentHeight + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout == null) {
            return;
        }
        mLayout.clampScroll();
        mLayout.onLayoutChildren(mRecycler, mState);
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decor : mItemDecorations) {
            decor.onDraw(c, this, mState);
        }
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration decor : mItemDecorations) {
            decor.onDrawOver(c, this, mState);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams && (mLayout == null || mLayout.checkLayoutParams((LayoutParams) p));
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return mLayout != null ? mLayout.generateDefaultLayoutParams()
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return mLayout != null ? mLayout.generateLayoutParams(getContext(), attrs)
                : new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return mLayout != null ? mLayout.generateLayoutParams(p) : LayoutManager.copyLayoutParams(p);
    }

    // --- scrolling

    @Override
    public void scrollBy(int x, int y) {
        scrollByInternal(x, y);
    }

    /** Scrolls by the distance, passing through the settling state, and comes to rest. */
    public void smoothScrollBy(int dx, int dy) {
        if (mLayout == null) {
            return;
        }
        // Jumps the whole distance at once, with listeners told SETTLING then IDLE around it,
        // where the library animates over frames and stays settling throughout.
        setScrollState(SCROLL_STATE_SETTLING);
        scrollByInternal(dx, dy);
        setScrollState(SCROLL_STATE_IDLE);
    }

    /** Scrolls just enough for the item at the position to show whole (or its start, if it is larger). */
    public void smoothScrollToPosition(int position) {
        View child = mLayout == null ? null : mLayout.findViewByPosition(position);
        if (child == null) {
            return;
        }
        Rect bounds = LayoutManager.decoratedBounds(child);
        smoothScrollBy(mLayout.canScrollHorizontally()
                        ? distanceToShow(bounds.left, bounds.right, getPaddingLeft(), getWidth() - getPaddingRight()) : 0,
                mLayout.canScrollVertically()
                        ? distanceToShow(bounds.top, bounds.bottom, getPaddingTop(), getHeight() - getPaddingBottom()) : 0);
    }

    private static int distanceToShow(int start, int end, int viewStart, int viewEnd) {
        if (start < viewStart || end - start > viewEnd - viewStart) {
            return start - viewStart;
        }
        return end > viewEnd ? end - viewEnd : 0;
    }

    // scrolls the items through the layout manager; true if they moved
    boolean scrollByInternal(int dx, int dy) {
        if (mLayout == null) {
            return false;
        }
        int consumedX = mLayout.canScrollHorizontally() ? mLayout.scrollHorizontallyBy(dx, mRecycler, mState) : 0;
        int consumedY = mLayout.canScrollVertically() ? mLayout.scrollVerticallyBy(dy, mRecycler, mState) : 0;
        if (consumedX == 0 && consumedY == 0) {
            return false;
        }
        invalidate();
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrolled(this, consumedX, consumedY);
        }
        return true;
    }

    private void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return mLayout != null && mLayout.canScrollVertically() ? mLayout.mScrollY : 0;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return mLayout != null && mLayout.canScrollVertically() ? mLayout.mContentHeight : 0;
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return mLayout != null && mLayout.canScrollVertically() ? mLayout.viewportHeight() : 0;
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return mLayout != null && mLayout.canScrollHorizontally() ? mLayout.mScrollX : 0;
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return mLayout != null && mLayout.canScrollHorizontally() ? mLayout.mContentWidth : 0;
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return mLayout != null && mLayout.canScrollHorizontally() ? mLayout.viewportWidth() : 0;
    }

    // --- touch: item touch listeners first, then dragging scrolls

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (offerToItemTouchListeners(e)) {
            return true;
        }
        trackDrag(e);
        return mScrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (offerToItemTouchListeners(e)) {
            return true;
        }
        if (mLayout == null || !(mLayout.canScrollVertically() || mLayout.canScrollHorizontally())) {
            return false;
        }
        trackDrag(e);
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        for (OnItemTouchListener listener : new ArrayList<>(mItemTouchListeners)) {
            listener.onRequestDisallowInterceptTouchEvent(disallowIntercept);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    private boolean offerToItemTouchListeners(MotionEvent e) {
        int action = e.getActionMasked();
        if (mActiveTouchListener != null && action != MotionEvent.ACTION_DOWN) {
            mActiveTouchListener.onTouchEvent(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mActiveTouchListener = null;
            }
            return true;
        }
        mActiveTouchListener = null;
        if (e.getEventTime() == mOfferedTime && action == mOfferedAction) {
            return false;
        }
        mOfferedTime = e.getEventTime();
        mOfferedAction = action;
        for (OnItemTouchListener listener : new ArrayList<>(mItemTouchListeners)) {
            if (listener.onInterceptTouchEvent(this, e) && action != MotionEvent.ACTION_CANCEL) {
                mActiveTouchListener = listener;
                return true;
            }
        }
        return false;
    }

    private void trackDrag(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mScrollState != SCROLL_STATE_DRAGGING && mLayout != null
                        && ((mLayout.canScrollVertically() && Math.abs(y - mDownY) > mTouchSlop)
                        || (mLayout.canScrollHorizontally() && Math.abs(x - mDownX) > mTouchSlop))) {
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (mScrollState == SCROLL_STATE_DRAGGING) {
                    scrollByInternal(Math.round(mLastX - x), Math.round(mLastY - y));
                }
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release always brings the list to rest here, where the library may fling and
                // keep settling with the release speed.
                setScrollState(SCROLL_STATE_IDLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        if (mLayout != null) {
            mLayout.onInitializeAccessibilityEvent(event);
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        if (mLayout != null) {
            mLayout.onInitializeAccessibilityNodeInfo(mRecycler, mState, AccessibilityNodeInfoCompat.wrap(info));
        }
    }

    // --- nested types

    /** Makes the item views and binds the data into them. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> mRecyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        /** Called when a holder's view leaves the list. */
        public void onViewRecycled(VH holder) {
        }

        public final void notifyDataSetChanged() {
            changed(true);
        }

        /**
         * Positions and counts are ignored: every notify call rebuilds or rebinds all items,
         * without the animations the library runs.
         */
        public final void notifyItemChanged(int position) {
            changed(false);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            changed(false);
        }

        public final void notifyItemInserted(int position) {
            changed(true);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            changed(true);
        }

        public final void notifyItemRemoved(int position) {
            changed(true);
        }

        private void changed(boolean structural) {
            for (RecyclerView view : new ArrayList<>(mRecyclerViews)) {
                view.onItemsChanged(structural);
            }
        }
    }

    /** Holds an item view and the position it shows. */
    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The adapter position this holder shows, or NO_POSITION. */
        @Deprecated
        public final int getPosition() {
            return mPosition;
        }
    }

    /** The layout parameters of item views. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        // the room the decorations take around the view, and where the layout manager put it (content coordinates)
        final Rect mDecorInsets = new Rect();
        final Rect mFrame = new Rect();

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
    }

    /** Adds space around items and draws under or over them. */
    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /** Told when the list scrolls and when its scroll state changes. */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** Sees the list's touch events before its items and its scrolling do; may take the gesture. */
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    /** Passed to the layout manager's callbacks; this list keeps no pool of spare views. */
    public static final class Recycler {
    }

    /** Passed to the layout manager's and decorations' callbacks. */
    public static class State {
    }

    /** Measures and places the item views, and scrolls them. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;
        // size of all items laid out, and how far they are scrolled
        int mContentWidth, mContentHeight;
        int mScrollX, mScrollY;

        /** Measures every child and records its frame (LayoutParams.mFrame) and the content size. */
        abstract void measureChildren(int widthSpec, int heightSpec);

        /**
         * Gives wrap_content here, where the library's method is abstract and each layout manager
         * must supply it.
         */
        public LayoutParams generateDefaultLayoutParams() {
            return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        public LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
            return new LayoutParams(c, attrs);
        }

        public LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
            return copyLayoutParams(lp);
        }

        public boolean checkLayoutParams(LayoutParams lp) {
            return lp != null;
        }

        static LayoutParams copyLayoutParams(ViewGroup.LayoutParams lp) {
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
            }
            return new LayoutParams(lp);
        }

        /** Places the children at their frames, shifted by the scroll. */
        public void onLayoutChildren(Recycler recycler, State state) {
            // Places the children itself, where the library's base only logs an error and expects
            // each layout manager to override it.
            RecyclerView rv = mRecyclerView;
            if (rv == null) {
                return;
            }
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                Rect frame = ((LayoutParams) child.getLayoutParams()).mFrame;
                int left = rv.getPaddingLeft() + frame.left - mScrollX;
                int top = rv.getPaddingTop() + frame.top - mScrollY;
                child.layout(left, top, left + frame.width(), top + frame.height());
            }
        }

        public boolean canScrollVertically() {
            return false;
        }

        public boolean canScrollHorizontally() {
            return false;
        }

        /** Scrolls the items up by dy pixels (as far as they go); returns the distance scrolled. */
        public int scrollVerticallyBy(int dy, Recycler recycler, State state) {
            // Clamps and scrolls in this base, where the library's base returns 0 here and in
            // scrollHorizontallyBy and leaves scrolling to subclasses.
            if (mRecyclerView == null || !canScrollVertically()) {
                return 0;
            }
            int target = Math.max(0, Math.min(mScrollY + dy, mContentHeight - viewportHeight()));
            int consumed = target - mScrollY;
            mScrollY = target;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetTopAndBottom(-consumed);
            }
            return consumed;
        }

        /** Scrolls the items left by dx pixels (as far as they go); returns the distance scrolled. */
        public int scrollHorizontallyBy(int dx, Recycler recycler, State state) {
            if (mRecyclerView == null || !canScrollHorizontally()) {
                return 0;
            }
            int target = Math.max(0, Math.min(mScrollX + dx, mContentWidth - viewportWidth()));
            int consumed = target - mScrollX;
            mScrollX = target;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetLeftAndRight(-consumed);
            }
            return consumed;
        }

        // keeps the scroll within the content after the content or the view changed size
        void clampScroll() {
            mScrollX = Math.max(0, Math.min(mScrollX, mContentWidth - viewportWidth()));
            mScrollY = Math.max(0, Math.min(mScrollY, mContentHeight - viewportHeight()));
        }

        int viewportWidth() {
            RecyclerView rv = mRecyclerView;
            return rv == null ? 0 : Math.max(0, rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight());
        }

        int viewportHeight() {
            RecyclerView rv = mRecyclerView;
            return rv == null ? 0 : Math.max(0, rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom());
        }

        public int getChildCount() {
            return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return mRecyclerView == null ? null : mRecyclerView.getChildAt(index);
        }

        /** The number of items in the adapter. */
        public int getItemCount() {
            return mRecyclerView == null ? 0 : mRecyclerView.getItemCount();
        }

        public int getPosition(View view) {
            return mRecyclerView == null ? NO_POSITION : mRecyclerView.getChildAdapterPosition(view);
        }

        public View findViewByPosition(int position) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (getPosition(child) == position) {
                    return child;
                }
            }
            return null;
        }

        // the child's bounds with its margins and the decorations' room around it
        static Rect decoratedBounds(View child) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = lp.mDecorInsets;
            return new Rect(child.getLeft() - insets.left - lp.leftMargin, child.getTop() - insets.top - lp.topMargin,
                    child.getRight() + insets.right + lp.rightMargin, child.getBottom() + insets.bottom + lp.bottomMargin);
        }

        boolean isVisible(View child, boolean completely) {
            RecyclerView rv = mRecyclerView;
            Rect view = new Rect(rv.getPaddingLeft(), rv.getPaddingTop(),
                    rv.getWidth() - rv.getPaddingRight(), rv.getHeight() - rv.getPaddingBottom());
            Rect bounds = decoratedBounds(child);
            if (completely) {
                return view.contains(bounds);
            }
            return bounds.right > view.left && bounds.left < view.right
                    && bounds.bottom > view.top && bounds.top < view.bottom;
        }

        // the first or last adapter position whose view shows (partly or completely), or NO_POSITION
        int findVisiblePosition(boolean first, boolean completely) {
            int found = NO_POSITION;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int position = getPosition(child);
                if (position != NO_POSITION && isVisible(child, completely)) {
                    if (found == NO_POSITION || (first ? position < found : position > found)) {
                        found = position;
                    }
                }
            }
            return found;
        }

        /** Describes the list in a scroll event: scrollable or not, the items and which of them show. */
        public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
            if (mRecyclerView != null) {
                onInitializeAccessibilityEvent(mRecyclerView.mRecycler, mRecyclerView.mState, event);
            }
        }

        public void onInitializeAccessibilityEvent(Recycler recycler, State state, AccessibilityEvent event) {
            RecyclerView rv = mRecyclerView;
            if (rv == null) {
                return;
            }
            event.setScrollable(rv.canScrollVertically(1) || rv.canScrollVertically(-1)
                    || rv.canScrollHorizontally(1) || rv.canScrollHorizontally(-1));
            event.setItemCount(getItemCount());
            event.setFromIndex(findVisiblePosition(true, false));
            event.setToIndex(findVisiblePosition(false, false));
        }

        /** Describes the list as a scrollable collection of its items (one column, or one row). */
        public void onInitializeAccessibilityNodeInfo(Recycler recycler, State state, AccessibilityNodeInfoCompat info) {
            RecyclerView rv = mRecyclerView;
            if (rv == null) {
                return;
            }
            AccessibilityNodeInfo node = info.unwrap();
            // Adds no scroll-forward or scroll-backward actions, which the library's base adds for
            // each direction the list can scroll.
            node.setScrollable(rv.canScrollVertically(1) || rv.canScrollVertically(-1)
                    || rv.canScrollHorizontally(1) || rv.canScrollHorizontally(-1));
            boolean vertical = canScrollVertically();
            node.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(
                    vertical ? getItemCount() : 1, vertical ? 1 : getItemCount(), false));
        }

        /** Describes an item by its place in the collection. */
        public void onInitializeAccessibilityNodeInfoForItem(Recycler recycler, State state, View host,
                AccessibilityNodeInfoCompat info) {
            int position = getPosition(host);
            if (position == NO_POSITION) {
                return;
            }
            boolean vertical = canScrollVertically();
            info.unwrap().setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    vertical ? position : 0, 1, vertical ? 0 : position, 1, false));
        }

        // measure spec for a child: exact sizes stay, match_parent fills, wrap_content is free along the scroll axis
        static int childMeasureSpec(int parentSize, int parentMode, int used, int childDimension, boolean scrollAxis) {
            int size = Math.max(0, parentSize - used);
            if (childDimension >= 0) {
                return MeasureSpec.makeMeasureSpec(childDimension, MeasureSpec.EXACTLY);
            }
            if (parentMode == MeasureSpec.UNSPECIFIED) {
                return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
                // match_parent is EXACTLY here even under an AT_MOST parent, where the library
                // passes the parent's AT_MOST mode on.
                return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            }
            return scrollAxis ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        }

        static int availableSize(int spec, int padding) {
            return Math.max(0, MeasureSpec.getSize(spec) - padding);
        }
    }
}
