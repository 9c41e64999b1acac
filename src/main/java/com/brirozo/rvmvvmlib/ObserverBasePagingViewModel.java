/*
 * Same bindable paging state as BasePagingViewModel, an observable item list plus loading and
 * empty flags. As an AndroidViewModel, it also receives the Application and is kept across
 * configuration changes.
 */
package com.brirozo.rvmvvmlib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public abstract class ObserverBasePagingViewModel<T> extends AndroidViewModel {

    public ObservableList<T> items = new ObservableArrayList<>();

    public ObservableBoolean dataLoading = new ObservableBoolean(false);

    /**
     * Unlike items and dataLoading, empty is LiveData, so a binding follows its changes only when
     * the binding has a lifecycle owner.
     */
    public final MutableLiveData<Boolean> empty = new MutableLiveData<>();

    public ObserverBasePagingViewModel(@NonNull Application application) {
        super(application);
    }

    public abstract void loadData(int start, int length);
}
