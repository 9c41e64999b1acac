/*
 * Shows the purchase records and the usage records of face authentication on two swipeable tabs.
 * The fragments and titles are built at construction in matching order, so index 0 is purchases
 * and index 1 is usage. SlideViewPageAdapter pairs them for the ViewPager, and setupWithViewPager
 * then takes the tab labels from that adapter.
 */
package com.quavatec.android.client.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.SlideViewPageAdapter;
import com.quavatec.android.client.databinding.ActivityFaceRecordBinding;
import com.quavatec.android.client.fragment.BaseFragment;
import com.quavatec.android.client.fragment.FaceAuthPurchaseRecordFragment;
import com.quavatec.android.client.fragment.FaceAuthUsageRecordFragment;
import com.quavatec.android.client.utils.ResGetUtils;

public class FaceRecordActivity extends BaseActivity {

    private BaseFragment[] fragments = new BaseFragment[]{FaceAuthPurchaseRecordFragment.newInstance(), FaceAuthUsageRecordFragment.newInstance()};
    /**
     * The titles are resolved when the activity is constructed, before onCreate runs.
     */
    private String[] titles = new String[]{ResGetUtils.getString(R.string.purchase_record), ResGetUtils.getString(R.string.usage_record)};
    private PagerAdapter adapter;
    private ActivityFaceRecordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getIntent());
    }

    private void init(Intent intent) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_face_record);
        initActionBar(R.string.record);
        initTab();
    }

    private void initTab() {
        adapter = new SlideViewPageAdapter(this, getSupportFragmentManager(), fragments, titles);
        binding.vpContent.setAdapter(adapter);
        // A limit of 2 keeps both pages in memory, so switching tabs does not rebuild either
        // fragment.
        binding.vpContent.setOffscreenPageLimit(2);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {//选择
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Linking happens last, so the tab layout takes its tabs and labels from the adapter set
        // above.
        binding.tabLayout.setupWithViewPager(binding.vpContent);
    }

}
