/*
 * Holds the state a paged list screen binds to: an observable item list, a loading flag and an
 * empty flag, with subclasses fetching each page through loadData.
 */
package com.brirozo.rvmvvmlib;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

public abstract class BasePagingViewModel<T> {

    public ObservableList<T> items = new ObservableArrayList<>();

    public ObservableBoolean dataLoading = new ObservableBoolean(false);

    public final MutableLiveData<Boolean> empty = new MutableLiveData<>();

    public abstract void loadData(int start, int length);
}
