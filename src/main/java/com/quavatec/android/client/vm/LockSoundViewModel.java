/*
 * Sends a key's lock sound setting to the server: either the sound switch or, on locks that
 * support it, the volume level. initData fills items with the sound_volume strings for display.
 * setKey must be called before updateSwitchSetting, which reads the current values from the
 * VirtualKey and sends them with a setting type through Retrofit. The result is reported through
 * OnSuccessListener and a toast.
 */
package com.quavatec.android.client.vm;

import android.app.Application;

import androidx.databinding.ObservableArrayList;

import com.brirozo.rvmvvmlib.BaseViewModel;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.netapiUtil.SuccessListenerUtil;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.ResGetUtils;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LockSoundViewModel extends BaseViewModel {
    public ObservableArrayList<String> items=new ObservableArrayList<>();

    public LockSoundViewModel(Application application) {
        super(application);
    }


    @Override
    public void loadData(boolean isRefresh) {

    }

    /**
     * Appends the sound_volume string resources; calling it twice lists each entry twice.
     */
    public void initData() {
        String[] array = ResGetUtils.getStrArray(R.array.sound_volume);
        items.addAll(Arrays.asList(array));
    }

    private VirtualKey key;

    public VirtualKey getKey() {
        return key;
    }

    public void setKey(VirtualKey key) {
        this.key = key;
    }

    /**
     * Sends the value already stored on key, so the caller must update the key before calling.
     * When offline or when no key is set, it returns without calling the listener.
     */
    public void updateSwitchSetting(final OnSuccessListener onSuccessListener) {
        if (!NetworkUtil.isNetConnected()) {
            return;
        }
        if (key == null) {
            return;
        }
        // 6: lock sound switch, 8: sound volume level
        int settingType = 6;
        int switchState = key.getLockSound();
        // Volume is sent only when the lock supports volume and isSoundVolume is true. Example:
        // volume supported but isSoundVolume false sends getLockSound with type 6.
        if(key.isSupportSoundVolume() && key.isSoundVolume()){
            settingType = 8;
            switchState = key.getSoundVolume();
        }
        RetrofitAPIManager.provideClientApi()
                .updateSwitchSettings(key.getLockId(), switchState, settingType)
                .enqueue(new Callback<ServerError>() {
                    @Override
                    public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                        LogUtil.d("response:" + response);
                        ServerError json = response.body();
                        // A null body is handled like onFailure: report false and show the generic
                        // network message.
                        if(json == null){
                            SuccessListenerUtil.callback(onSuccessListener,false);
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                            return;
                        }
                        if (!json.isSuccess()) {
                            SuccessListenerUtil.callback(onSuccessListener,false);
                            CommonUtils.showLongMessage(json.alert);
                            return;
                        }
                        // key is not changed on success because it already holds the value that
                        // was sent.
                        SuccessListenerUtil.callback(onSuccessListener,true);
                        CommonUtils.showLongMessage(R.string.words_operator_success);
                    }

                    @Override
                    public void onFailure(Call<ServerError> call, Throwable t) {
                        SuccessListenerUtil.callback(onSuccessListener,false);
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                });

    }
}
