/*
 * Typed handle for the activity_lock_firmwire_update layout. It exposes the update button and the
 * version-code text view, plus one bindable LockUpdateInfo whose title the concrete binding shows
 * in a text view. This class only stores that value and returns it from getUpdateInfo. The
 * concrete binding implements the setter and the refresh. Static factories inflate the layout or
 * bind to an existing view, and each overload without a component supplies DataBindingUtil's
 * default one.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.LockUpdateInfo;

public abstract class ActivityLockFirmwireUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextView tvVersionCode;

  @Bindable
  protected LockUpdateInfo mUpdateInfo;

  /**
   * The button and the version-code text arrive already cast. They are assigned once and never
   * reassigned.
   */
  protected ActivityLockFirmwireUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnUpdate, TextView tvVersionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.tvVersionCode = tvVersionCode;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind rather than touching the
   * view at once.
   */
  public abstract void setUpdateInfo(@Nullable LockUpdateInfo updateInfo);

  @Nullable
  public LockUpdateInfo getUpdateInfo() {
    return mUpdateInfo;
  }

  @NonNull
  public static ActivityLockFirmwireUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLockFirmwireUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLockFirmwireUpdateBinding>inflateInternal(inflater, R.layout.activity_lock_firmwire_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLockFirmwireUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLockFirmwireUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLockFirmwireUpdateBinding>inflateInternal(inflater, R.layout.activity_lock_firmwire_update, null, false, component);
  }

  public static ActivityLockFirmwireUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLockFirmwireUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLockFirmwireUpdateBinding)bind(component, view, R.layout.activity_lock_firmwire_update);
  }
}
