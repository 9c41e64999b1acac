/*
 * Exposes the PagingRecyclerView and the SwipeRefreshLayout of the activity_key_fob_unlock_record
 * layout as typed fields. Each static inflate and bind overload resolves to
 * R.layout.activity_key_fob_unlock_record. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms that take one.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavatec.android.client.R;
import com.quavatec.android.client.view.recycler.PagingRecyclerView;

public abstract class ActivityKeyFobUnlockRecordBinding extends ViewDataBinding {
  @NonNull
  public final PagingRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout srFresh;

  /**
   * Views arrive already cast in the order recycler, srFresh, after the base class records the
   * root and the count of watched fields.
   */
  protected ActivityKeyFobUnlockRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, PagingRecyclerView recycler, SwipeRefreshLayout srFresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.srFresh = srFresh;
  }

  @NonNull
  public static ActivityKeyFobUnlockRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKeyFobUnlockRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only given its layout
    // params.
    return ViewDataBinding.<ActivityKeyFobUnlockRecordBinding>inflateInternal(inflater, R.layout.activity_key_fob_unlock_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKeyFobUnlockRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKeyFobUnlockRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the view comes back detached.
    return ViewDataBinding.<ActivityKeyFobUnlockRecordBinding>inflateInternal(inflater, R.layout.activity_key_fob_unlock_record, null, false, component);
  }

  public static ActivityKeyFobUnlockRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKeyFobUnlockRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_key_fob_unlock_record.
    return (ActivityKeyFobUnlockRecordBinding)bind(component, view, R.layout.activity_key_fob_unlock_record);
  }
}
