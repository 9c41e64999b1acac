/*
 * Holds the outcome of a permission import for display: the failure entries from a
 * PermissionImportResultObj are copied into an observable list, and a LiveData flag reports
 * whether that list is empty.
 */
package com.quavatec.android.client.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.brirozo.rvmvvmlib.BaseViewModel;
import com.quavatec.android.client.model.PermissionImportResultObj;
import com.ttlock.bl.sdk.entity.ImportFailureObj;

public class PermissionImportFinishViewModel extends BaseViewModel {

    public ObservableArrayList<ImportFailureObj> items = new ObservableArrayList<>();
    public final MutableLiveData<Boolean> empty = new MutableLiveData<>();
    public PermissionImportResultObj permissionImportResultObj;
    public PermissionImportFinishViewModel(@NonNull Application application) {
        super(application);
    }


    public PermissionImportResultObj getPermissionImportResultObj() {
        return permissionImportResultObj;
    }

    /**
     * Appends the result's failures to items without clearing them first, so a second call adds to
     * the list. A null result adds nothing but still refreshes the empty flag and is stored.
     */
    public void setPermissionImportResultObj(PermissionImportResultObj permissionImportResultObj) {
        if(permissionImportResultObj!=null){
            items.addAll(permissionImportResultObj.failureObjs);
        }

        empty.setValue(items.size() == 0);

        this.permissionImportResultObj = permissionImportResultObj;
    }

    @Override
    public void loadData(boolean isRefresh) {
    }


}
