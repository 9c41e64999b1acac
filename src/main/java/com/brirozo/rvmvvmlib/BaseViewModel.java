/*
 * Base for view models that the swipe-refresh binding in DataBindingCustomAdapter reloads by
 * calling loadData(true).
 */
package com.brirozo.rvmvvmlib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public abstract class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }


    public abstract void loadData(boolean isRefresh);
}
