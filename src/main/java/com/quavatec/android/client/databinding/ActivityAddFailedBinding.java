/*
 * Describes the activity_add_failed layout: one id-mapped TextView plus a bindable lockName string
 * that the concrete binding shows as text. The setter is abstract, so the subclass can mark its
 * dirty flag and schedule a rebind; the getter here just returns the stored value. Static inflate
 * and bind overloads create an instance and pass the default component when none is given.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityAddFailedBinding extends ViewDataBinding {
  @NonNull
  public final TextView battery;

  @Bindable
  protected String mLockName;

  protected ActivityAddFailedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView battery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.battery = battery;
  }

  /**
   * Implementations store the name and request a rebind; null is accepted.
   */
  public abstract void setLockName(@Nullable String lockName);

  /**
   * Returns the last value set.
   */
  @Nullable
  public String getLockName() {
    return mLockName;
  }

  /**
   * Uses the default component and attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityAddFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFailedBinding>inflateInternal(inflater, R.layout.activity_add_failed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFailedBinding>inflateInternal(inflater, R.layout.activity_add_failed, null, false, component);
  }

  /**
   * Expects the root of an activity_add_failed layout.
   */
  public static ActivityAddFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFailedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddFailedBinding)bind(component, view, R.layout.activity_add_failed);
  }
}
