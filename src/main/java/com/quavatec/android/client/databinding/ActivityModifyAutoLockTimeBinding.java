/*
 * Exposes the auto-lock CheckBox, the time row and its TextView from the
 * activity_modify_auto_lock_time layout. Static factories inflate that fixed layout or wrap an
 * already inflated root. Callers that give no component get DataBindingUtil's default one.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityModifyAutoLockTimeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAutoLock;

  @NonNull
  public final LinearLayout rlTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Positional parameters; the subclass passes the checkbox, row and text in that order, and the
   * three distinct types make a swap a compile error.
   */
  protected ActivityModifyAutoLockTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAutoLock, LinearLayout rlTime, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAutoLock = cbAutoLock;
    this.rlTime = rlTime;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityModifyAutoLockTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyAutoLockTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_modify_auto_lock_time into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityModifyAutoLockTimeBinding>inflateInternal(inflater, R.layout.activity_modify_auto_lock_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyAutoLockTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that leaves the view detached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyAutoLockTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return a detached view for the caller to add.
    return ViewDataBinding.<ActivityModifyAutoLockTimeBinding>inflateInternal(inflater, R.layout.activity_modify_auto_lock_time, null, false, component);
  }

  public static ActivityModifyAutoLockTimeBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyAutoLockTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps view without inflating; view must be the root of this layout or the cast fails.
    return (ActivityModifyAutoLockTimeBinding) bind(component, view, R.layout.activity_modify_auto_lock_time);
  }
}
