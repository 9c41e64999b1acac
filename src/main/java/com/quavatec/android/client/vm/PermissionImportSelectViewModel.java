/*
 * Lets the user pick another lock to import permissions from, then fetches that import data from
 * the server. getPermissionImportLocks fills items from the local database using the current key.
 * Callers then set selectPos, and getPermissionImportData reads the chosen lock's id into
 * importLockId, requests the data and keeps the response in permissionDataObj. Both mDoorkey and
 * selectPos are set from outside before these calls.
 */
package com.quavatec.android.client.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.brirozo.rvmvvmlib.BaseViewModel;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.model.PermissionDataObj;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.myinterface.OnSuccessListener;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PermissionImportSelectViewModel extends BaseViewModel {

    public int importLockId;
    public VirtualKey mDoorkey;
    public ObservableArrayList<VirtualKey> items = new ObservableArrayList<>();
    public final MutableLiveData<Boolean> empty = new MutableLiveData<>();

    /**
     * Index into items of the chosen lock; -1 means nothing is chosen, which
     * getPermissionImportData reports as failure.
     */
    public int selectPos = -1;
    public String searchStr="";

    public PermissionImportSelectViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Rebuilds items from the database lookup of valid locks for the user, then updates the empty
     * flag. The lookup is given the current key's lock MAC, or an empty string when no key is set.
     */
    public void getPermissionImportLocks(String uid){
        items.clear();
        String lockMac="";
        if(mDoorkey!=null){
            lockMac=mDoorkey.getLockMac();
        }


        List<VirtualKey> lockList=DBService.getInstance(MyApplication.getInstance()).searchAllValidLocksByUid(uid,lockMac);
        LogUtil.d("lockList:"+lockList.size());

        if(lockList!=null){
            items.addAll(lockList);
        }


        empty.setValue(items.size() == 0);
    }


    /**
     * Reports false without any request when selectPos lies outside items. Otherwise mDoorkey must
     * be set, since its lock id is read without a null check.
     */
    public void getPermissionImportData(OnSuccessListener onSuccessListener){
        if (selectPos < 0 || selectPos >= items.size()) {
            if (onSuccessListener != null) {
                onSuccessListener.onSuccess(false);
            }
            return;
        }

        importLockId=items.get(selectPos).getLockId();


        RetrofitAPIManager.provideClientApi()
                .getImportData(  mDoorkey.getLockId(),importLockId)
                .enqueue(new Callback<PermissionDataObj>() {
                    @Override
                    public void onResponse(Call<PermissionDataObj> call, Response<PermissionDataObj> response) {

                        LogUtil.d("response:"+response);
                        // Kept even when unsuccessful, so callers can read the body after the
                        // callback. The listener gets true only when the body exists and reports
                        // success; otherwise the server's alert text is shown.
                        permissionDataObj=response.body();

                        if(permissionDataObj!=null){
                            if(permissionDataObj.isSuccess()){
                                if(onSuccessListener!=null){
                                    onSuccessListener.onSuccess(true);
                                }
                            }else{
                                if(onSuccessListener!=null){
                                    onSuccessListener.onSuccess(false);
                                }
                                CommonUtils.showLongMessage(permissionDataObj.alert);

                            }
                        }else{
                            if(onSuccessListener!=null){
                                onSuccessListener.onSuccess(false);
                            }
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);

                        }

                    }

                    @Override
                    public void onFailure(Call<PermissionDataObj> call, Throwable t) {
                        if(onSuccessListener!=null){
                            onSuccessListener.onSuccess(false);
                        }
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                });

    }

    /**
     * Last body received from the import data request, or null before any response or when the
     * body was empty.
     */
    public PermissionDataObj permissionDataObj;

    @Override
    public void loadData(boolean isRefresh) {
    }

}
