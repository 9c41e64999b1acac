/*
 * Supplies the pages of a tabbed pager. Each Tab becomes a fragment chosen by its tab id, and
 * every fragment receives the same VirtualKey under the argument name "mDoorkey". The fragment
 * most recently created is kept in curFragment, which callers can read or replace.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quavatec.android.client.fragment.BaseFragment;
import com.quavatec.android.client.fragment.EkeyusermanagerFragment;
import com.quavatec.android.client.fragment.FRManageFragment;
import com.quavatec.android.client.fragment.ICManageFragment;
import com.quavatec.android.client.fragment.PasswordManagermentFragment;
import com.quavatec.android.client.model.Tab;
import com.quavatec.android.client.model.VirtualKey;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.List;

public class UserTabAdapter extends FragmentPagerAdapter {

    private List<Tab> tabList;

    private Fragment curFragment;
    private VirtualKey mDoorKey;

    /**
     * tabList is a raw List, and getItem and getPageTitle read its elements as Tab. Any other
     * element type fails with a ClassCastException when its page is requested.
     */
    public UserTabAdapter(Context context, FragmentManager fm, List tabList, VirtualKey mDoorKey) {
        super(fm);
        this.mDoorKey = mDoorKey;
        this.tabList = tabList;
    }

    @Override
    public Fragment getItem(int index) {
        // BaseFragment stays as the page for tab ids outside 1–5. Ids 4 and 5 share
        // FRManageFragment.
        BaseFragment f = new BaseFragment();

        LogUtil.d("index:" + index, true);

        Tab curTab = tabList.get(index);

        switch (curTab.getTabId()) {
            case 1:
                f = new EkeyusermanagerFragment();
                break;
            case 2:
                f = new PasswordManagermentFragment();
                break;
            case 3:
                f = new ICManageFragment();
                break;
            case 4:
            case 5:
                f = new FRManageFragment();
                break;

        }

        Bundle args = new Bundle();
        args.putSerializable("mDoorkey", mDoorKey);
        f.setArguments(args);

        // The pager calls getItem when it creates a page, including neighbouring pages. So
        // curFragment holds the page created last, which need not be the one on screen.
        curFragment = f;
        return f;
    }

    public Fragment getCurFragment() {
        return curFragment;
    }

    public void setCurFragment(Fragment curFragment) {
        this.curFragment = curFragment;
    }

    @Override
    public int getCount() {

        return tabList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabList.get(position).getTabName();
    }


}
