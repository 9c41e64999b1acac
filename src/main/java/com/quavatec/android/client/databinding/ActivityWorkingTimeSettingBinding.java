/*
 * Typed binding for activity_working_time_setting carrying one bindable CompanyAttendance and
 * exposing no view fields. Callers drive the screen by setting the company. The concrete subclass
 * implements setCompany and turns a new value into a rebind. The static inflate and bind overloads
 * all resolve this layout id through ViewDataBinding.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.CompanyAttendance;

public abstract class ActivityWorkingTimeSettingBinding extends ViewDataBinding {
  /**
   * Read by getCompany and executeBindings; assign it through setCompany so the dirty bit is set
   * and a rebind is scheduled.
   */
  @Bindable
  protected CompanyAttendance mCompany;

  protected ActivityWorkingTimeSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted; the subclass then formats zero times rather than clearing the text.
   */
  public abstract void setCompany(@Nullable CompanyAttendance company);

  @Nullable
  public CompanyAttendance getCompany() {
    return mCompany;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the view joins root.
   */
  @NonNull
  public static ActivityWorkingTimeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkingTimeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkingTimeSettingBinding>inflateInternal(inflater, R.layout.activity_working_time_setting, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must place getRoot() into a hierarchy.
   */
  @NonNull
  public static ActivityWorkingTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkingTimeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkingTimeSettingBinding>inflateInternal(inflater, R.layout.activity_working_time_setting, null, false, component);
  }

  /**
   * The deprecated overload casts the result, so the view must come from
   * activity_working_time_setting.
   */
  public static ActivityWorkingTimeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkingTimeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWorkingTimeSettingBinding) bind(component, view, R.layout.activity_working_time_setting);
  }
}
