/*
 * Wraps the activity_modify_lamp_time layout and exposes its tvLampTime TextView. The inflate
 * overloads create the tree through ViewDataBinding.inflateInternal, with the default component or
 * a given one, and bind wraps an already inflated tree; the Impl subclass supplies the TextView to
 * the constructor.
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

public abstract class ActivityModifyLampTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLampTime;

  /**
   * The subclass passes zero for _localFieldCount, and tvLampTime arrives already found by id.
   */
  protected ActivityModifyLampTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvLampTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLampTime = tvLampTime;
  }

  /**
   * Root provides layout parameters, and is also the parent when attachToRoot is true.
   */
  @NonNull
  public static ActivityModifyLampTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyLampTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyLampTimeBinding>inflateInternal(inflater, R.layout.activity_modify_lamp_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyLampTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and false attachment leave the tree detached.
   */
  @Deprecated
  @NonNull
  public static ActivityModifyLampTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyLampTimeBinding>inflateInternal(inflater, R.layout.activity_modify_lamp_time, null, false, component);
  }

  public static ActivityModifyLampTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only a view from activity_modify_lamp_time matches the cast.
   */
  @Deprecated
  public static ActivityModifyLampTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityModifyLampTimeBinding) bind(component, view, R.layout.activity_modify_lamp_time);
  }
}
