/*
 * Gives typed access to the battery and unregister text views of the add-success screen and holds
 * one bindable value, the lock name, which the concrete subclass shows on screen. The setter is
 * abstract because only the subclass knows which dirty flag and property id to raise; the getter
 * just returns the stored field. Creation uses the same inflate and bind overloads as the other
 * screens, forwarding to the base class with this layout id.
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

public abstract class ActivityAddSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView battery;

  @NonNull
  public final TextView tvNbUnregister;

  /**
   * Protected so the subclass's setter can write it; it stays null until setLockName is called.
   */
  @Bindable
  protected String mLockName;

  protected ActivityAddSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView battery, TextView tvNbUnregister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.battery = battery;
    this.tvNbUnregister = tvNbUnregister;
  }

  /**
   * Callers should set the name through this method rather than the field, since only the setter
   * schedules the view update.
   */
  public abstract void setLockName(@Nullable String lockName);

  @Nullable
  public String getLockName() {
    // Returns the last value given to setLockName, or null if none was given.
    return mLockName;
  }

  @NonNull
  public static ActivityAddSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the views are added to root, but this binding is still returned.
    return ViewDataBinding.<ActivityAddSuccessBinding>inflateInternal(inflater, R.layout.activity_add_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddSuccessBinding>inflateInternal(inflater, R.layout.activity_add_success, null, false, component);
  }

  public static ActivityAddSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from the add-success layout.
    return (ActivityAddSuccessBinding)bind(component, view, R.layout.activity_add_success);
  }
}
