/*
 * Holds the lock key and the selected key fob, and turns delete and rename requests into string
 * maps of lockId and keyId that are handed to KeyFobUtil. Both setters must be called first. If
 * either value is missing, the listener gets false at once and no request is made. The result of a
 * request reaches the listener through KeyFobUtil.
 */
package com.quavatec.android.client.vm;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavatec.android.client.model.KeyFobObj;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.netapiUtil.KeyFobUtil;
import com.quavatec.android.client.netapiUtil.SuccessListenerUtil;

import java.util.HashMap;
import java.util.Map;

public class WirelessKeyFobDetailViewModel extends ViewModel {
    private VirtualKey mDoorkey;
    private KeyFobObj keyFobObj;
    public ObservableArrayList<KeyFobObj> items = new ObservableArrayList<KeyFobObj>();

    public final MutableLiveData<Boolean> empty = new MutableLiveData<>();

    public void setmDoorkey(VirtualKey doorKey) {
        this.mDoorkey = doorKey;
    }

    public void setKeyFobObj(KeyFobObj keyFobObj) {
        this.keyFobObj = keyFobObj;
    }

    /**
     * 删除无线钥匙
     */
    public void deleteKeyFob(OnSuccessListener onSuccessListener) {
        if (mDoorkey == null || keyFobObj == null) {
            SuccessListenerUtil.callback(onSuccessListener, false);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("lockId", String.valueOf(mDoorkey.getLockId()));  //锁的ID
        map.put("keyId", String.valueOf(keyFobObj.getKeyId()));    //钥匙ID
        // The outcome is reported to onSuccessListener by KeyFobUtil, not by this class.
        KeyFobUtil.deleteKeyFob(map, onSuccessListener);
    }

    /**
     * 修改名称
     */
    public void rename(String newName, OnSuccessListener onSuccessListener) {
        if (mDoorkey == null || keyFobObj == null) {
            SuccessListenerUtil.callback(onSuccessListener, false);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("lockId", String.valueOf(mDoorkey.getLockId()));  //锁的ID
        map.put("keyId", String.valueOf(keyFobObj.getKeyId()));    //钥匙ID
        // The new name is sent exactly as given. No trimming or empty check is done here.
        map.put("name", newName);
        KeyFobUtil.updateKeyFobInfo(map, onSuccessListener);
    }

}
