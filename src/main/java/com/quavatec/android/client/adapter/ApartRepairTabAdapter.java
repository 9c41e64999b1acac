/*
 * Supplies the pages of a tabbed pager for one lock key. Bill and repair fragments are always
 * present, and a fingerprint fragment is added when the key's feature value reports fingerprint
 * support. Titles come from the tabs list; pages come from the fragments array built once in the
 * constructor.
 */
package com.quavatec.android.client.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quavatec.android.client.fragment.BaseFragment;
import com.quavatec.android.client.fragment.BillFragment;
import com.quavatec.android.client.fragment.FRFragment;
import com.quavatec.android.client.fragment.RepairFragment;
import com.quavatec.android.client.model.VirtualKey;
import com.ttlock.bl.sdk.util.DigitUtil;

import java.util.List;

public class ApartRepairTabAdapter extends FragmentPagerAdapter {

    /**
     * 选项卡的Title数组
     */
    private List<String> tabs;
    /**
     * 标签页对应的fragment
     */
    private BaseFragment[] fragments;

    private VirtualKey mDoorkey; // 获取一个钥匙
    /**
     * @param fm {@link FragmentManager}
     * @param tabs 选项卡的Title数组
     * @param mDoorkey  doorkey
     */
    public ApartRepairTabAdapter(FragmentManager fm, List<String> tabs, VirtualKey mDoorkey) {
        super(fm);
        this.tabs = tabs;
        this.mDoorkey = mDoorkey;
        // The array length follows the feature check: 2 without fingerprint support, 3 with it.
        // tabs must hold the same number of titles, since getCount uses tabs.size() while getItem
        // indexes this array.
        fragments = new BaseFragment[2];
        if (DigitUtil.isSupportFingerPrint(mDoorkey.getFeatureValue())) {
            fragments = new BaseFragment[3];
        }
        fragments[0] = BillFragment.newInstance(mDoorkey);
        fragments[1] = RepairFragment.newInstance(mDoorkey);

        if (DigitUtil.isSupportFingerPrint(mDoorkey.getFeatureValue())) {
            FRFragment fingerprintFragment = FRFragment.newInstance(mDoorkey);
            fragments[2] = fingerprintFragment;
        }
    }

    public Fragment getItem(int position) {
        return fragments[position];
    }

    public int getCount() {
        return tabs.size();
    }

    /**
     * @param position 选项卡的索引
     * @return 选项卡的标题
     */
    public CharSequence getPageTitle(int position) {
        return tabs.get(position);
    }
}
