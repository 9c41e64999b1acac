/*
 * Gives typed access to three TextViews of the activity_diagnose layout: battery, device info and
 * lock time. The inflate overloads create the hierarchy and the bind overloads attach to an
 * existing one. Each path reaches a ViewDataBinding helper keyed on R.layout.activity_diagnose,
 * and a concrete subclass sets the fields.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityDiagnoseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvLockTime;

  /**
   * A concrete subclass calls this after locating the three TextViews in the inflated tree.
   * _localFieldCount is its number of observed fields.
   */
  protected ActivityDiagnoseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBattery, TextView tvDeviceInfo, TextView tvLockTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBattery = tvBattery;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvLockTime = tvLockTime;
  }

  @NonNull
  public static ActivityDiagnoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDiagnoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses root for layout params. The result is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityDiagnoseBinding>inflateInternal(inflater, R.layout.activity_diagnose, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiagnoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDiagnoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the caller attaches the returned root, for example through setContentView.
    return ViewDataBinding.<ActivityDiagnoseBinding>inflateInternal(inflater, R.layout.activity_diagnose, null, false, component);
  }

  public static ActivityDiagnoseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiagnoseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_diagnose, or the helper cannot produce this
    // binding type.
    return (ActivityDiagnoseBinding)bind(component, view, R.layout.activity_diagnose);
  }
}
