/*
 * Declares the typed binding for the activity_switch_lock_and_unlock layout. It exposes its two
 * RadioButtons as final fields and has no bindable variables. The inflate overloads build the
 * layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that already
 * exists. Each short overload passes DataBindingUtil.getDefaultComponent() to its deprecated long
 * form.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivitySwitchLockAndUnlockBinding extends ViewDataBinding {
  /**
   * rbLeft and rbRight are assigned once in the constructor and never change.
   */
  @NonNull
  public final RadioButton rbLeft;

  @NonNull
  public final RadioButton rbRight;

  /**
   * The subclass passes rbLeft before rbRight; reversing them would compile but swap the buttons.
   */
  protected ActivitySwitchLockAndUnlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton rbLeft, RadioButton rbRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbLeft = rbLeft;
    this.rbRight = rbRight;
  }

  @NonNull
  public static ActivitySwitchLockAndUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot are forwarded with their LayoutInflater.inflate meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySwitchLockAndUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySwitchLockAndUnlockBinding>inflateInternal(inflater, R.layout.activity_switch_lock_and_unlock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySwitchLockAndUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySwitchLockAndUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached.
    return ViewDataBinding.<ActivitySwitchLockAndUnlockBinding>inflateInternal(inflater, R.layout.activity_switch_lock_and_unlock, null, false, component);
  }

  public static ActivitySwitchLockAndUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySwitchLockAndUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_switch_lock_and_unlock.
    return (ActivitySwitchLockAndUnlockBinding) bind(component, view, R.layout.activity_switch_lock_and_unlock);
  }
}
