/*
 * Lists extra services from MoreServiceViewModel in a RecyclerView and sends a tap on a row either
 * to an in-app web page or to a native screen. init wires the layout binding, the view model, the
 * empty-state toggle and the action bar. It then asks the view model to load and installs the
 * adapter over the view model's items list. Each row's click reads the service's link type. For
 * native links, the link URL acts as a key that names the screen to open.
 */
package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirozo.rvmvvmlib.CommomRvAdapter;
import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityMoreServiceBinding;
import com.quavatec.android.client.databinding.ItemMoreServiceBinding;
import com.quavatec.android.client.model.MoreServiceObj;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.vm.MoreServiceViewModel;

public class MoreServiceActivity extends BaseActivity {
    private MoreServiceViewModel mViewModel;
    private ActivityMoreServiceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        binding =
                DataBindingUtil.setContentView(this, R.layout.activity_more_service);
        mViewModel = obtainViewModel(MoreServiceViewModel.class);
        // The view model's empty flag drives the placeholder: true attaches the empty view to the
        // binding root, and false removes it again.
        mViewModel.empty.observe(this, (empty) -> {
            if (empty)
                showEmptyView((ViewGroup) binding.getRoot());
            else
                removeEmptyView();
        });
        initActionBar(R.string.more_service);
        getServices();
        initServiceModule();

    }

    private void getServices() {
        // Nothing is returned here; the rows come from mViewModel.items, which the adapter below
        // shows.
        mViewModel.getMoreService(null);
    }

    private void initServiceModule() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps mViewModel.items directly and inflates item_more_service for each row;
        // onBind hands the row its MoreServiceObj for the layout's bindings.
        binding.recyclerView.setAdapter(new CommomRvAdapter<MoreServiceObj>(mViewModel.items, R.layout.item_more_service) {
            @Override
            public void onBind(CommomViewHolder holder, MoreServiceObj obj, int position) {
                ItemMoreServiceBinding itemMoreServiceBinding = (ItemMoreServiceBinding) holder.getItemBinding();
                itemMoreServiceBinding.setService(obj);
                itemMoreServiceBinding.getRoot().setOnClickListener(v -> {
                    // Link type 1 opens the URL in the in-app web page and 2 opens a native
                    // screen; any other value makes the tap do nothing.
                    switch (obj.getLinkType()) {
                        case 1:
                            goToWeb(obj);
                            break;
                        case 2:
                            goToApp(obj);
                            break;

                    }
                });
            }
        });
        // Exposes the view model to the binding expressions in the activity layout.
        binding.setViewModel(mViewModel);

    }

    public void goToWeb(MoreServiceObj obj) {
        // A null object or an empty link URL makes the tap do nothing, so the web page is only
        // opened with a URL to load.
        if (obj != null && !TextUtils.isEmpty(obj.getLinkUrl())) {
            MoreServiceWebPageActivity.launch(this, obj);
        }
    }

    public void goToApp(MoreServiceObj obj) {
        if (obj != null && !TextUtils.isEmpty(obj.getLinkUrl())) {
            // Here the link URL is a fixed key, not an address: CardEncoder, Alexa and GoogleHome
            // each map to a screen, and any other key is ignored.
            switch (obj.getLinkUrl()) {
                case "CardEncoder":
                    // The stored hotel_info preference picks the card-encoder entry. Empty, which
                    // is also the default, leads to the screen that turns the feature on; any
                    // saved value goes straight to card issuing.
                    if (TextUtils.isEmpty((String) SPUtils.get(mContext, "hotel_info", ""))) {// 没有开启过发卡器功能
                        start_activity(TurnOnCardIssueActivity.class);
                    } else
                        start_activity(CardIssueActivity.class);
                    break;
                case "Alexa":
                    start_activity(AlexaActivity.class);
                    break;
                case "GoogleHome":
                    start_activity(GoogleHomeActivity.class);
                    break;
            }

        }
    }


}
