/*
 * Shows customer service contacts and links to the help screens. getCustomerInfo loads the
 * contacts into the binding, both on open and on pull to refresh. Each contact row reads its value
 * from that bound object at click time and hands it to open(), which builds an intent from a
 * scheme and the value.
 */
package com.quavatec.android.client.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityCustomerBinding;
import com.quavatec.android.client.model.CustomerInfoObj;
import com.quavatec.android.client.netapiUtil.CustomerUtil;

/**
 * Customer service: the FAQ, the installation video, feedback and the web chat, with the service's
 * phone numbers, e-mail addresses and web site as the lock cloud gives them.
 */
public class CustomerActivity extends BaseActivity {

    private ActivityCustomerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer);
        initActionBar(R.string.words_smart_customer);
        binding.problem.setOnClickListener(v -> start_activity(ProblemActivity.class));
        binding.llVideo.setOnClickListener(v -> start_activity(VideoActivity.class));
        binding.llFeedback.setOnClickListener(v -> start_activity(FeedbackActivity.class));
        binding.rlSmartCustom.setOnClickListener(v -> start_activity(SmartCustomActivity.class));
        // The scheme goes in front of the value, so a phone number becomes a tel: address opened
        // with ACTION_DIAL, and an e-mail becomes a mailto: address opened with ACTION_SENDTO.
        binding.customerPhone.setOnClickListener(v -> open("tel:", binding.getCustomer().getTelephone(), Intent.ACTION_DIAL));
        binding.rlBusinessPhone.setOnClickListener(v -> open("tel:", binding.getCustomer().getSalesTelephone(), Intent.ACTION_DIAL));
        binding.customerEmail.setOnClickListener(v -> open("mailto:", binding.getCustomer().getEmail(), Intent.ACTION_SENDTO));
        binding.rlBusiness.setOnClickListener(v -> open("mailto:", binding.getCustomer().getSalesEmail(), Intent.ACTION_SENDTO));
        // No scheme is added for the web site; its value is parsed as it stands.
        binding.rlWebSys.setOnClickListener(v -> open("", binding.getCustomer().getOfficalWebsite(), Intent.ACTION_VIEW));
        binding.srFresh.setOnRefreshListener(this::getCustomerInfo);
        getCustomerInfo();
    }

    /** the contacts; the rows without a value stay hidden */
    private void getCustomerInfo() {
        // The spinner is turned on here as well, so the first load from onCreate shows it too; the
        // callback always turns it off.
        binding.srFresh.setRefreshing(true);
        CustomerUtil.getLockFaceAuthTimes((CustomerInfoObj customer) -> {
            binding.srFresh.setRefreshing(false);
            // A null result keeps whatever contacts were bound before.
            if (customer != null) {
                binding.setCustomer(customer);
                binding.executePendingBindings();
            }
        });
    }

    /** dials, writes to or browses an address of the service */
    private void open(String scheme, String address, String action) {
        // A null or empty address does nothing, so no intent without a target is started.
        if (!TextUtils.isEmpty(address)) {
            start_activity(new Intent(action, Uri.parse(scheme + address)));
        }
    }
}
