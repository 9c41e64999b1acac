/*
 * Creates a QR code for a lock key, with one tab each for permanent, timed and cyclic validity.
 * The key from the intent is handed to a view model, which does the add and share work and reports
 * back through a boolean callback. A successful add hides the tab pages and shows a success
 * layout. Selecting any tab or pressing finish brings the pages back. Sharing opens a chooser with
 * text taken from the view model.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.SlideViewPageAdapter;
import com.quavatec.android.client.databinding.ActivityAddQRCodeBinding;
import com.quavatec.android.client.fragment.BaseFragment;
import com.quavatec.android.client.fragment.QRCodeCyclicFragment;
import com.quavatec.android.client.fragment.QRCodePeriodFragment;
import com.quavatec.android.client.fragment.QRCodePermanentFragment;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.ResGetUtils;
import com.quavatec.android.client.utils.ShareUtils;
import com.quavatec.android.client.vm.AddQRCodeViewModel;
import com.ttlock.bl.sdk.entity.ValidityInfo;

import org.loader.autohideime.HideIMEUtil;

public class AddQRCodeActivity extends BaseActivity {


    private AddQRCodeViewModel viewModel;
    private PagerAdapter adapter;
    /**
     * Fragments and titles are matched by index, so the order of the two arrays must stay the
     * same.
     */
    private BaseFragment[] fragments = {QRCodePermanentFragment.getInstance(), QRCodePeriodFragment.getInstance(), QRCodeCyclicFragment.getInstance()};

    /**
     * Titles are resolved when the field is initialised, before onCreate runs.
     */
    private String[] titles = {
            ResGetUtils.getString(R.string.words_pwd_permanent),
            ResGetUtils.getString(R.string.words_pwd_timed),
            ResGetUtils.getString(R.string.words_pwd_cyclic),
    };
    private ActivityAddQRCodeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getIntent());
    }

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, AddQRCodeActivity.class);
        intent.putExtra(VirtualKey.class.getName(), key);
        activity.startActivity(intent);
    }

    private void init(Intent intent) {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_add_q_r_code);
        initActionBar(R.string.words_qr_code);
        HideIMEUtil.wrap(this);
        // mDoorkey is not declared in this class; the key from the intent is stored there and then
        // passed to the view model.
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        viewModel = obtainViewModel(AddQRCodeViewModel.class);
        viewModel.setKey(mDoorkey);
        initTab();
    }

    private void initTab() {
        adapter = new SlideViewPageAdapter(this, getSupportFragmentManager(), fragments, titles);
        binding.vpContent.setAdapter(adapter);
        // A limit of 3 covers all three pages, so no page is destroyed when the user swipes
        // between tabs.
        binding.vpContent.setOffscreenPageLimit(3);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab selection returns from the success layout to the pages.
                showSuccessUI(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.tabLayout.setupWithViewPager(binding.vpContent);
    }


    public void doAdd(String password, ValidityInfo validityInfo) {
        showLoadingDialog();
        // The loading dialog is dismissed whatever the outcome; a failed add only leaves the form
        // shown, with no message from this method.
        viewModel.addQRCode(password, validityInfo, isSuccess -> {
            dismissLoadingDialog();
            if (isSuccess) {
                addSuccess();
            }
        });
    }

    public void shareQRCode() {

        showLoadingDialog();
        viewModel.shareQRCode(isSuccess -> {
            dismissLoadingDialog();
            if (isSuccess) {
                // The share text is read from the view model only after shareQRCode reports
                // success.
                ShareUtils.showChooseWindow(AddQRCodeActivity.this, binding.getRoot(), R.string.share,
                        viewModel.getShareText());
            }
        });
    }

    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_share:
                shareQRCode();
                break;
            case R.id.finish:
                showSuccessUI(false);
                break;
        }
    }

    private void addSuccess() {
        showSuccessUI(true);

    }


    /**
     * 是否显示成功界面
     *
     * @param isSuccess
     */
    private void showSuccessUI(boolean isSuccess) {

        // The pager and the success layout always get opposite visibility, so exactly one of them
        // is shown.
        binding.vpContent.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
        binding.layoutSuccess.getRoot().setVisibility(isSuccess ? View.VISIBLE : View.GONE);
    }
}
