/*
 * Typed handle for the activity_lock_firmwire_update2 layout. It has six located views and one
 * bindable value, isFailure, which is a nullable Boolean. The value is stored in mIsFailure here.
 * The abstract setter is implemented by the concrete binding, which stores the value, marks it
 * dirty and restyles the views on the next pass. Static factories inflate the layout or bind to an
 * existing view, and overloads without a component supply DataBindingUtil's default one.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.MyArcView;

public abstract class ActivityLockFirmwireUpdate2Binding extends ViewDataBinding {
  @NonNull
  public final MyArcView arcView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final TextView operate;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout updating;

  @Bindable
  protected Boolean mIsFailure;

  /**
   * The field order follows the parameter order, not the slot numbers the subclass reads the views
   * from.
   */
  protected ActivityLockFirmwireUpdate2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, MyArcView arcView, ImageView ivCircle, TextView operate,
      TextView progress, TextView status, LinearLayout updating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcView = arcView;
    this.ivCircle = ivCircle;
    this.operate = operate;
    this.progress = progress;
    this.status = status;
    this.updating = updating;
  }

  public abstract void setIsFailure(@Nullable Boolean isFailure);

  /**
   * Returns the stored value as given, including null. It does not reflect any view state.
   */
  @Nullable
  public Boolean getIsFailure() {
    return mIsFailure;
  }

  @NonNull
  public static ActivityLockFirmwireUpdate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLockFirmwireUpdate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLockFirmwireUpdate2Binding>inflateInternal(inflater, R.layout.activity_lock_firmwire_update2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLockFirmwireUpdate2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLockFirmwireUpdate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLockFirmwireUpdate2Binding>inflateInternal(inflater, R.layout.activity_lock_firmwire_update2, null, false, component);
  }

  public static ActivityLockFirmwireUpdate2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLockFirmwireUpdate2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLockFirmwireUpdate2Binding)bind(component, view, R.layout.activity_lock_firmwire_update2);
  }
}
