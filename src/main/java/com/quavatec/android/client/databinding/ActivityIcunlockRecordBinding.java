/*
 * Abstract data binding class for the activity_icunlock_record layout. It exposes that layout's
 * PagingRecyclerView and toolbar view as final public fields, set once in the constructor. Every
 * static inflate and bind method resolves to ViewDataBinding with the activity_icunlock_record
 * layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.view.recycler.PagingRecyclerView;

public abstract class ActivityIcunlockRecordBinding extends ViewDataBinding {
    @NonNull
    public final PagingRecyclerView recycler;
    @NonNull
    public final View toolbar;

    /**
     * The subclass supplies both views from its mapped slot array. _localFieldCount is the number
     * of observable fields the binding tracks.
     */
    protected ActivityIcunlockRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, PagingRecyclerView recycler, View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.toolbar = toolbar;
    }
    @NonNull
    public static ActivityIcunlockRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityIcunlockRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityIcunlockRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_icunlock_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityIcunlockRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityIcunlockRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityIcunlockRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_icunlock_record, null, false, bindingComponent);
    }

    /**
     * The view must be the root of an already inflated activity_icunlock_record layout.
     */
    public static ActivityIcunlockRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityIcunlockRecordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityIcunlockRecordBinding)bind(bindingComponent, view, R.layout.activity_icunlock_record);
    }

}
