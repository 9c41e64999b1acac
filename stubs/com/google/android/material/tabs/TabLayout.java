// Stands in for com.google.android.material.tabs.TabLayout.
package com.google.android.material.tabs;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, one selected, that can follow a ViewPager (titles from its adapter, selection both ways).
 */
public class TabLayout extends HorizontalScrollView {
    /** Told when the selected tab changes. */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab: its position and its label. */
    public static class Tab {
        private final TabLayout mParent;
        private final TextView mView;
        private int mPosition;

        Tab(TabLayout parent, CharSequence text) {
            mParent = parent;
            mView = new TextView(parent.getContext());
            mView.setText(text);
            mView.setGravity(Gravity.CENTER);
            mView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = parent.dp(12);
            mView.setPadding(pad, pad, pad, pad);
            mView.setMinHeight(parent.dp(48));
            mView.setOnClickListener(v -> mParent.selectTab(this));
        }

        public int getPosition() {
            return mPosition;
        }
    }

    private final LinearLayout mStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private Tab mSelected;
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private ViewPager.OnPageChangeListener mPageListener;
    private OnTabSelectedListener mPagerTabListener;
    /**
     * Follows only the adapter held at setup time; unlike Material's TabLayout, it does not watch
     * the pager for a new adapter, so if the pager's adapter is replaced, call setupWithViewPager
     * again.
     */
    private final DataSetObserver mAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mStrip = new LinearLayout(context);
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /** Takes the tabs from the pager's adapter titles; choosing a tab turns the page and turning a page chooses the tab. */
    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
            mListeners.remove(mPagerTabListener);
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.unregisterDataSetObserver(mAdapterObserver);
        }
        mViewPager = viewPager;
        mPagerAdapter = null;
        if (viewPager == null) {
            removeAllTabs();
            return;
        }
        mPageListener = new ViewPager.OnPageChangeListener() {
            // Does nothing here, unlike Material's TabLayout, which slides its selection indicator
            // as the pager scrolls; in this stub the selection changes only when a page is
            // selected.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (mSelected == null || mSelected.mPosition != position) {
                    if (position < mTabs.size()) {
                        selectTab(mTabs.get(position));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewPager.addOnPageChangeListener(mPageListener);
        mPagerTabListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        addOnTabSelectedListener(mPagerTabListener);
        mPagerAdapter = viewPager.getAdapter();
        if (mPagerAdapter != null) {
            mPagerAdapter.registerDataSetObserver(mAdapterObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        removeAllTabs();
        if (mPagerAdapter == null) {
            return;
        }
        int count = mPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(new Tab(this, mPagerAdapter.getPageTitle(i)));
        }
        int current = mViewPager.getCurrentItem();
        if (count > 0 && current < mTabs.size()) {
            selectTab(mTabs.get(current));
        }
    }

    private void addTab(Tab tab) {
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        mStrip.addView(tab.mView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        showSelection(tab, false);
    }

    private void removeAllTabs() {
        mTabs.clear();
        mStrip.removeAllViews();
        mSelected = null;
    }

    void selectTab(Tab tab) {
        Tab current = mSelected;
        List<OnTabSelectedListener> listeners = new ArrayList<>(mListeners);
        if (current == tab) {
            for (OnTabSelectedListener l : listeners) {
                l.onTabReselected(tab);
            }
            return;
        }
        if (current != null) {
            showSelection(current, false);
            for (OnTabSelectedListener l : listeners) {
                l.onTabUnselected(current);
            }
        }
        mSelected = tab;
        showSelection(tab, true);
        for (OnTabSelectedListener l : listeners) {
            l.onTabSelected(tab);
        }
    }

    /**
     * Bold black text for the selected tab and gray for the others is the only sign of selection;
     * unlike Material's TabLayout, there is no indicator line, no theme text colors and no
     * all-caps titles.
     */
    private void showSelection(Tab tab, boolean selected) {
        tab.mView.setSelected(selected);
        tab.mView.setTextColor(selected ? Color.BLACK : Color.GRAY);
        tab.mView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
