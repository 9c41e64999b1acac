/*
 * Creates bindings for the activity_upload_lock_data layout by inflating it or by binding an
 * existing root view. It declares no view fields. Each factory passes the layout id to the data
 * binding library, and the non-deprecated overloads only add the default component.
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

public abstract class ActivityUploadLockDataBinding extends ViewDataBinding {
  /**
   * Only forwards to the base class; the subclass passes 0 observable fields.
   */
  protected ActivityUploadLockDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityUploadLockDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUploadLockDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_upload_lock_data and returns its binding.
    return ViewDataBinding.<ActivityUploadLockDataBinding>inflateInternal(inflater, R.layout.activity_upload_lock_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadLockDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach the tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUploadLockDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadLockDataBinding>inflateInternal(inflater, R.layout.activity_upload_lock_data, null, false, component);
  }

  public static ActivityUploadLockDataBinding bind(@NonNull View view) {
    // The view is expected to be the root of this layout's inflated tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadLockDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind.
    return (ActivityUploadLockDataBinding) bind(component, view, R.layout.activity_upload_lock_data);
  }
}
