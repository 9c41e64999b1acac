/*
 * Lets the user turn the lock's sound on or off and pick a volume level, writes the choice to the
 * lock over Bluetooth, then saves it on the server. init binds the layout, reads the key from the
 * extra, hands it to LockSoundViewModel and builds the volume list; the checkbox and list clicks
 * change mDoorkey directly and re-check the submit button. Submit calls bleOperate with
 * SET_SOUND_VOLUME, and doBleAction queues the volume on bleSession and connects to the lock. The
 * lock result arrives as a LockOperationEvent, and on success updateSetting pushes the change to
 * the server.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirozo.rvmvvmlib.CommomRvAdapter;
import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityLockSoundBinding;
import com.quavatec.android.client.databinding.ItemSoundVolumnBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SoundVolumeConverter;
import com.quavatec.android.client.vm.LockSoundViewModel;
import com.ttlock.bl.sdk.util.FeatureValueUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LockSoundActivity extends NewBaseKeyActivity {

    private ActivityLockSoundBinding binding;
    private LockSoundViewModel viewModel;
    private CommomRvAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getIntent());
    }

    public static void launch(Activity activity, VirtualKey key){
        Intent intent = new Intent(activity,LockSoundActivity.class);
        intent.putExtra(VirtualKey.class.getName(),key);
        activity.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent operationEvent) {
        if(operationEvent.getError() == com.ttlock.bl.sdk.entity.Error.SUCCESS) {
            switch (operationEvent.getEvent()){
                case SET_SOUND_VOLUME:
                    opStatus = 1;
                    // After the lock accepts the change, bit 0x200 is set in the repeat type and
                    // saved before the server call. The bit is cleared only when updateSetting
                    // succeeds, so a failed server call leaves it set in the database.
                    mDoorkey.setRepeatType(mDoorkey.getRepeatType()|0x200);
                    DBService.getInstance(mContext).updateKey(mDoorkey);
                    updateSetting();
                    break;
            }
        }else{
            // When the lock operation fails, the progress dialog is closed and a failure message
            // is shown; the stored key is not changed.
            pd.cancel();
            opStatus = 0;
            CommonUtils.showLongMessage(R.string.words_operator_fail);
        }
    }


    private void init(Intent intent) {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_lock_sound);
        initActionBar(R.string.words_lock_audio);
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        viewModel = obtainViewModel(LockSoundViewModel.class);
        viewModel.setKey(mDoorkey);
        binding.cbSound.setOnClickListener(view -> {
            // The checkbox writes 1 for on and 2 for off, then refreshes visibility and the submit
            // state.
            mDoorkey.setLockSound(binding.cbSound.isChecked() ? 1 : 2);
            updateUI();
            btnEnable();
        });
        updateUI();
        initList();
    }

    private void updateUI() {
        // A stored sound value of 0 is treated as unset and normalised to 1 before isLockSoundOn
        // is read.
        if(mDoorkey.getLockSound() == 0){
            mDoorkey.setLockSound(1);
        }
        binding.cbSound.setChecked(mDoorkey.isLockSoundOn());
        // The volume list shows only when sound is on and the lock reports feature bit 43;
        // otherwise it is hidden.
        if (mDoorkey.isLockSoundOn()) {
            binding.llSoundContent.setVisibility(View.VISIBLE);
            if(FeatureValueUtil.isSupportFeature(mDoorkey.getFeatureValue(), 43)) {
                binding.llSoundContent.setVisibility(View.VISIBLE);
            } else {
                binding.llSoundContent.setVisibility(View.GONE);
            }
        } else {
            binding.llSoundContent.setVisibility(View.GONE);
        }
    }

    private void updateSetting() {
        showLoadingDialog();
        viewModel.updateSwitchSetting(isSuccess -> {
            dismissLoadingDialog();
            if(isSuccess){
                mDoorkey.setRepeatType(mDoorkey.getRepeatType()&(~0x200));
                DBService.getInstance(mContext).updateKey(mDoorkey);
                finish();
            }
        });
    }

    private void initList() {
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        viewModel.initData();
        adapter = new CommomRvAdapter<String>(viewModel.items, R.layout.item_sound_volumn) {
            @Override
            public void onBind(CommomViewHolder holder, String s, final int position) {
                ItemSoundVolumnBinding itemSoundVolumnBinding = (ItemSoundVolumnBinding) holder.getItemBinding();
                itemSoundVolumnBinding.setName(s);
                // List positions start at 0 and volume levels at 1, so position 0 matches volume
                // 1. A tap stores position + 1 and redraws the whole list, so only one item stays
                // checked.
                itemSoundVolumnBinding.setCheck(position + 1 == mDoorkey.getSoundVolume());
                itemSoundVolumnBinding.getRoot().setOnClickListener(view -> {
                    mDoorkey.setSoundVolume(position + 1);
                    adapter.notifyDataSetChanged();
                    btnEnable();
                });
                itemSoundVolumnBinding.executePendingBindings();
            }
        };
        binding.rvContent.setAdapter(adapter);
        binding.setViewModel(viewModel);
    }

    /**
     * Submit is disabled only when sound is on, feature 43 is supported and isSoundVolume is
     * false; every other case enables it.
     */
    private void btnEnable() {
        if(binding.cbSound.isChecked()) {
            if(FeatureValueUtil.isSupportFeature(mDoorkey.getFeatureValue(), 43)){
                if(mDoorkey.isSoundVolume()) {
                    binding.submit.setEnabled(true);
                } else {
                    binding.submit.setEnabled(false);
                }
            } else {
                binding.submit.setEnabled(true);
            }
        } else {
            binding.submit.setEnabled(true);
        }
    }

    public  void onClick(View view){
        switch (view.getId()){
            case R.id.submit:
                bleOperate(Operation.SET_SOUND_VOLUME);
                break;
        }
    }

    @Override
    public void doBleAction(Operation operation) {
        // A null operation returns before opStatus or the loading dialog change.
        if(operation == null) {
            return;
        }
        opStatus = 2;
        switch (operation) {
            case SET_SOUND_VOLUME:
                // SoundVolumeConverter turns the key's sound state and volume into the lock's
                // value. That value is queued on bleSession before doActionAndConnect connects to
                // the key's lock MAC.
                MyApplication.bleSession.setSoundVolume(SoundVolumeConverter.key2SoundVolumn(mDoorkey));
                break;
        }
        showLoadingDialog();
        MyApplication.getInstance().doActionAndConnect(operation,mDoorkey.getLockMac());
    }
}
