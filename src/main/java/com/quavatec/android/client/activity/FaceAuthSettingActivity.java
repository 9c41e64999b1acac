/*
 * Shows how many face authentications remain and lets the user pick a face authentication
 * frequency from a fixed list. FaceAuthUtil.getFaceAuthInfo fills the faceAuthInfo field, which
 * the list adapter reads to mark the chosen row. Tapping a row stores its 1-based position as the
 * new frequency and uploads it through UpdateUserInfoUtil. A FaceAuthPaySuccessEvent reloads the
 * info so that the remaining count reflects a purchase.
 */
package com.quavatec.android.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirozo.rvmvvmlib.CommomRvAdapter;
import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityFaceAuthSettingBinding;
import com.quavatec.android.client.databinding.ItemSoundVolumnBinding;
import com.quavatec.android.client.eventmodel.FaceAuthPaySuccessEvent;
import com.quavatec.android.client.model.FaceAuthInfoObj;
import com.quavatec.android.client.netapiUtil.FaceAuthUtil;
import com.quavatec.android.client.netapiUtil.UpdateUserInfoUtil;
import com.quavatec.android.client.utils.ResGetUtils;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceAuthSettingActivity extends BaseActivity {

    private ActivityFaceAuthSettingBinding binding;
    private CommomRvAdapter adapter;
    private FaceAuthInfoObj faceAuthInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getIntent());
    }

    /**
     * Delivered on the main thread once registerEventBus has run in init, so the view updates in
     * getFaceAuthInfo can run from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FaceAuthPaySuccessEvent event) {
        if (event != null) {
            getFaceAuthInfo();
        }
    }

    private void init(Intent intent) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_face_auth_setting);
        initActionBar(R.string.face_auth);
        registerEventBus();

        // initList must come first, because the fetch callback calls adapter.notifyDataSetChanged
        // and would fail on a null adapter.
        initList();
        getFaceAuthInfo();
    }

    private void getFaceAuthInfo() {
        showLoadingDialog();
        FaceAuthUtil.getFaceAuthInfo(faceAuthInfo1 -> {
            delayDismissLoadingDialog();
            // A null result leaves the previous info and count in place.
            if (faceAuthInfo1 != null) {
                faceAuthInfo = faceAuthInfo1;
                binding.tvCnt.setText(ResGetUtils.getString(R.string.current_remaining_times) + faceAuthInfo1.getFaceAuthNum() + ResGetUtils.getString(R.string.per_time));
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void updateFrequency() {
        if (faceAuthInfo != null) {
            showLoadingDialog();
            // The loading dialog closes whatever the upload result is; the local frequency has
            // already been changed.
            UpdateUserInfoUtil.updateFaceAuthFrequency(faceAuthInfo.getFaceAuthFrequence(),aBoolean -> dismissLoadingDialog());
        }
    }

    private void initList() {
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        String[] strArray = ResGetUtils.getStrArray(R.array.face_auth_frequency);
        adapter = new CommomRvAdapter<String>(Arrays.asList(strArray), R.layout.item_sound_volumn) {
            @Override
            public void onBind(CommomViewHolder holder, String item, int position) {
                ItemSoundVolumnBinding itemBinding = (ItemSoundVolumnBinding) holder.getItemBinding();
                itemBinding.setName(item);
                if (faceAuthInfo != null) {
                    // Rows are matched 1-based against the stored frequency, so the third row is
                    // checked when the frequency is 3; before the info loads, no row is marked.
                    itemBinding.setCheck(position + 1 == faceAuthInfo.getFaceAuthFrequence());
                }
                itemBinding.getRoot().setOnClickListener(view -> {
                    if (faceAuthInfo != null) {
                        // The change is made locally first, so the adapter refresh below redraws
                        // the check at once.
                        faceAuthInfo.setFaceAuthFrequence(position + 1);
                        updateFrequency();
                    } else {
                        // Without loaded info there is nothing to change, so the tap triggers
                        // another fetch.
                        getFaceAuthInfo();
                    }
                    adapter.notifyDataSetChanged();
                });
                // The bindings are applied now so that the check state is drawn before the row is
                // shown.
                itemBinding.executePendingBindings();
            }
        };
        binding.rvContent.setAdapter(adapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_purchase:
                // 跳转到购买界面
                start_activity(PurchaseActivity.class);
                break;
            case R.id.tv_record:
                start_activity(FaceRecordActivity.class);
                break;
            default:
                break;
        }
    }

}
