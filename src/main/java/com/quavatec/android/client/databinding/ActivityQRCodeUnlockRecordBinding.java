/*
 * Gives callers typed access to the QR-code unlock record layout, whose only exposed view is a
 * PagingRecyclerView. No bindable variable is declared, so callers drive the list directly through
 * the recycler field. The static factories inflate activity_q_r_code_unlock_record or wrap an
 * existing view. The overloads without a component pass DataBindingUtil's default component on.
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

public abstract class ActivityQRCodeUnlockRecordBinding extends ViewDataBinding {
  /**
   * Comes from slot 1 of the bindings array filled by the implementation's id map.
   */
  @NonNull
  public final PagingRecyclerView recycler;

  protected ActivityQRCodeUnlockRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PagingRecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static ActivityQRCodeUnlockRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQRCodeUnlockRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_q_r_code_unlock_record through ViewDataBinding, with the root and attach
    // flag passed through unchanged.
    return ViewDataBinding.<ActivityQRCodeUnlockRecordBinding>inflateInternal(inflater, R.layout.activity_q_r_code_unlock_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQRCodeUnlockRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQRCodeUnlockRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root that the caller must add to a parent.
    return ViewDataBinding.<ActivityQRCodeUnlockRecordBinding>inflateInternal(inflater, R.layout.activity_q_r_code_unlock_record, null, false, component);
  }

  public static ActivityQRCodeUnlockRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQRCodeUnlockRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_q_r_code_unlock_record.
    return (ActivityQRCodeUnlockRecordBinding) bind(component, view, R.layout.activity_q_r_code_unlock_record);
  }
}
