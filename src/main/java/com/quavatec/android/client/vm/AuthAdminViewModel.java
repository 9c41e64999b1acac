/*
 * Loads one page of lock administrators for the lock set by setLockId and replaces the observable
 * items with each page that the server returns with errorCode 0.
 */
package com.quavatec.android.client.vm;

import androidx.annotation.NonNull;

import com.brirozo.rvmvvmlib.BasePagingViewModel;
import com.quavatec.android.client.model.ListObj;
import com.quavatec.android.client.model.UserEkeyManager;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthAdminViewModel extends BasePagingViewModel<UserEkeyManager> {

    /**
     * Must be set before loadData runs; it is the lock id sent with the list request.
     */
    private int lockId;

    public void setLockId(int lockId) {
        this.lockId = lockId;
    }

    @Override
    public void loadData(final int start, int length) {

        if (!NetworkUtil.isNetConnected()) {
            return;
        }
        // Only the first page toggles the loading flag, so loads of later pages leave it
        // untouched.
        if (start == 0) {
            dataLoading.set(true);
        }
        // Converts the item offset to a 1-based page number, e.g. start 40 with length 20 gives
        // page 3; an offset that is not a multiple of length rounds down to the page that holds
        // it.
        int pageNum = (start / length) + 1;
        RetrofitAPIManager.provideClientApi().authAdminList(lockId, 1, pageNum, length)
                .enqueue(new Callback<ListObj<UserEkeyManager>>() {
                    @Override
                    public void onResponse(@NonNull Call<ListObj<UserEkeyManager>> call, @NonNull Response<ListObj<UserEkeyManager>> response) {

                        if (start == 0) {
                            dataLoading.set(false);
                        }

                        ListObj<UserEkeyManager> listObj = response.body();
                        if (listObj != null) {
                            // errorCode 0 marks success; any other code shows the server's alert
                            // and leaves items unchanged.
                            if (listObj.errorCode == 0) {
                                // Clearing before adding means items hold only the latest page
                                // rather than an accumulation of pages.
                                items.clear();
                                items.addAll(listObj.list);
                                if (start == 0) {
                                    empty.setValue(items.isEmpty());
                                }
                            } else {
                                CommonUtils.showLongMessage(listObj.alert);
                            }

                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ListObj<UserEkeyManager>> call, @NonNull Throwable t) {
                        if (start == 0) {
                            dataLoading.set(false);
                        }
                    }
                });

    }


}
