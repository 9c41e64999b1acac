/*
 * Feeds a fixed array of fragments to a view pager, with optional tab titles. The fragment count
 * comes straight from the array, and a null array counts as zero pages. Titles come from a
 * separate array that can be replaced at run time, and `updateTitles` then asks the pager to
 * refresh.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quavatec.android.client.fragment.BaseFragment;

public class SlideViewPageAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private BaseFragment[] fragmentArray;
    // 页签标题 可选
    private String[] titles;

    public SlideViewPageAdapter(Context context, FragmentManager fm, BaseFragment[] baseFragments) {
        // Without titles, `getPageTitle` falls back to the superclass result.
        this(context, fm, baseFragments, null);
    }

    public SlideViewPageAdapter(Context context, FragmentManager fm, BaseFragment[] baseFragments, String[] titles) {
        super(fm);
        mContext = context;
        this.fragmentArray = baseFragments;
        this.titles = titles;
    }

    public void updateTitles(String[] titles) {
        this.titles = titles;
        // Replacing the array alone would not redraw the tabs. `notifyDataSetChanged` makes the
        // pager and any attached tab strip query the titles again.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        if (fragmentArray == null
                || fragmentArray.length == 0) {
            // This case is only reached if the pager asks for an item while `getCount` is 0.
            return null;
        }
        return fragmentArray[position];
    }

    @Override
    public int getCount() {
        return fragmentArray == null ? 0 : fragmentArray.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null) {
            // The titles array is indexed by page, so it needs at least as many entries as there
            // are fragments. For example, 3 fragments with 2 titles fail on page 2.
            return titles[position];
        }
        return super.getPageTitle(position);
    }
}
