/*
 * Shows three tabs, permanent, timed and cyclic, for adding a key fob to the lock passed in the
 * launch intent. The tab fragments hold the actual forms. The activity only reads the key, sets up
 * the action bar and pager, and tracks the selected fragment.
 */
package com.quavatec.android.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityAddKeyFobBinding;
import com.quavatec.android.client.fragment.BaseFragment;
import com.quavatec.android.client.fragment.KeyFobCyclicFragment;
import com.quavatec.android.client.fragment.KeyFobPeriodFragment;
import com.quavatec.android.client.fragment.KeyFobPermanentFragment;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.ResGetUtils;
import com.ttlock.bl.sdk.entity.ValidityInfo;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.ArrayList;

import org.loader.autohideime.HideIMEUtil;

public class AddKeyFobActivity extends BaseActivity {

    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Filled in parallel with titles, so position i of each list describes the same tab.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter mPageAdapter;
    /**
     * Set only by the tab listener, so it is the fragment of the last tab the user selected.
     */
    private BaseFragment mCurrentFragment;
    private ActivityAddKeyFobBinding binding;
    private ValidityInfo validityInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set inside init, before initTab reads the binding's pager and tab
        // layout.
        init(getIntent());
    }

    public static void launch(Context context, VirtualKey key){
        Intent intent = new Intent(context,AddKeyFobActivity.class);
        // The key is stored under the VirtualKey class name, the same key that init reads.
        intent.putExtra(VirtualKey.class.getName(),key);
        context.startActivity(intent);
    }

    private void init(Intent intent) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_key_fob);
        HideIMEUtil.wrap(this);
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        LogUtil.d("mDoorkey:"+mDoorkey);
        initActionBar(R.string.add_keyfob);
        // Unlike the IC card screen, the cyclic tab is added here without checking a lock feature.
        initTab();
    }

    private void initTab() {
        fragments.add(KeyFobPermanentFragment.getInstance());
        titles.add(ResGetUtils.getString(R.string.words_pwd_permanent));
        fragments.add(KeyFobPeriodFragment.getInstance());
        titles.add(ResGetUtils.getString(R.string.words_pwd_timed));
        fragments.add(KeyFobCyclicFragment.getInstance());
        titles.add(ResGetUtils.getString(R.string.words_pwd_cyclic));
        // Serves the three prebuilt fragments by position; the count is always 3.
        mPageAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        binding.viewPager.setAdapter(mPageAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCurrentFragment = fragments.get(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
