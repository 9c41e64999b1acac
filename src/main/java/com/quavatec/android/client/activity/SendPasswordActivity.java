/*
 * Builds the passcode pages for one lock. The lock type from DBService chooses between a tab
 * adapter over threeKeyTabs (types 5 and 8) and a one-page adapter holding the new-key or old-key
 * fragment. showChooseWindow finds the page in front through currentPage and shares the text from
 * its getPasscodeText. onActivityResult hands results for REQUEST_PERMISSION_REQ_CODE on to that
 * same page.
 */
package com.quavatec.android.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.PasswordManagerTabAdapter;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityPasswordmanagerBinding;
import com.quavatec.android.client.fragment.BaseFragment;
import com.quavatec.android.client.fragment.SendPasswordForNewKeyFragment;
import com.quavatec.android.client.fragment.SendPasswordForOldKeyFragment;
import com.quavatec.android.client.fragment.SendPasswordForThreeKeyFragment;
import com.quavatec.android.client.model.PwdTab;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Generates and sends passcodes of a lock (key under "mDoorkey"). Third-generation locks get a
 * tab per passcode kind (SendPasswordForThreeKeyFragment); older locks one page of their own
 * kind. The pages share their passcode through showChooseWindow.
 */
public class SendPasswordActivity extends BaseActivity {

    /** tab ids: the passcode kinds of SendPasswordForThreeKeyFragment */
    private static final int TAB_CUSTOM = -1;
    private static final int TAB_CYCLIC = 0;
    private static final int TAB_SINGLE = 1;
    private static final int TAB_PERMANENT = 2;
    private static final int TAB_TIMED = 3;
    private static final int TAB_ERASE = 4;

    private ActivityPasswordmanagerBinding binding;
    /**
     * Set once in initPages; it stays null when no key arrives, and currentPage checks for that.
     */
    private FragmentPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_passwordmanager);
        initActionBar(R.string.words_get_passcode);
        if (getIntent().getExtras() != null) {
            // Without extras or a key no pages are built, and the pager stays without an adapter.
            mDoorkey = (VirtualKey) getIntent().getExtras().getSerializable("mDoorkey");
        }
        if (mDoorkey != null) {
            initPages();
        }
    }

    private void initPages() {
        // Types 5 and 8 get tabs, type 4 gets the new-key page, and any other type gets the
        // old-key page.
        int lockType = VirtualKey.getLockTypeFromLockVersion(DBService.getInstance(mContext).getLockTypeByVersionId(mDoorkey));
        if (lockType == 5 || lockType == 8) {
            adapter = new PasswordManagerTabAdapter(getSupportFragmentManager(), threeKeyTabs(), mDoorkey);
            binding.tabLayout.setVisibility(View.VISIBLE);
        } else {
            // older locks: a single page of their own passcodes
            BaseFragment page = lockType == 4 ? new SendPasswordForNewKeyFragment() : new SendPasswordForOldKeyFragment();
            Bundle args = new Bundle();
            args.putSerializable("mDoorkey", mDoorkey);
            page.setArguments(args);
            // The page is created once and returned for every position, so currentPage hands back
            // the same object that holds the key arguments.
            adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return page;
                }

                @Override
                public int getCount() {
                    return 1;
                }
            };
            binding.tabLayout.setVisibility(View.GONE);
        }
        binding.viewPager.setAdapter(adapter);
        // The tab bar is linked to the pager even when it is hidden, so both adapters go through
        // the same setup.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private List<PwdTab> threeKeyTabs() {
        List<PwdTab> tabs = new ArrayList<>();
        // Tabs are added in this fixed order, and the erase tab, when present, is always last.
        tabs.add(new PwdTab(TAB_PERMANENT, getString(R.string.words_pwd_permanent)));
        tabs.add(new PwdTab(TAB_TIMED, getString(R.string.words_pwd_timed)));
        tabs.add(new PwdTab(TAB_SINGLE, getString(R.string.words_pwd_single)));
        tabs.add(new PwdTab(TAB_CUSTOM, getString(R.string.words_customized)));
        tabs.add(new PwdTab(TAB_CYCLIC, getString(R.string.words_pwd_cyclic)));
        // only the lock's admin may clear all passcodes
        if ("110301".equals(mDoorkey.getUserType())) {
            tabs.add(new PwdTab(TAB_ERASE, getString(R.string.words_pwd_erase)));
        }
        return tabs;
    }

    private Fragment currentPage() {
        if (adapter == null || adapter.getCount() == 0) {
            return null;
        }
        // Gets the fragment for the pager's current position; with the one-page adapter this is
        // always the single page.
        return adapter.getItem(binding.viewPager.getCurrentItem());
    }

    /**
     * Shares the passcode of the page in front through the channel the user picks.
     */
    public void showChooseWindow() {
        Fragment page = currentPage();
        String text = null;
        // Each page class has its own getPasscodeText; a page of another class, or a null text,
        // opens no share window.
        if (page instanceof SendPasswordForThreeKeyFragment) {
            text = ((SendPasswordForThreeKeyFragment) page).getPasscodeText();
        } else if (page instanceof SendPasswordForNewKeyFragment) {
            text = ((SendPasswordForNewKeyFragment) page).getPasscodeText();
        } else if (page instanceof SendPasswordForOldKeyFragment) {
            text = ((SendPasswordForOldKeyFragment) page).getPasscodeText();
        }
        if (text != null) {
            ShareUtils.showChooseWindow(this, binding.getRoot(), R.string.share, text);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the pages ask to turn Bluetooth on through this screen (request 1)
        if (requestCode == REQUEST_PERMISSION_REQ_CODE) {
            Fragment page = currentPage();
            if (page != null) {
                // The page gets the unchanged request code, result code and data.
                page.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
