/*
 * Declares the typed binding for the activity_staff_attendance_detail layout. It exposes the
 * layout's DatePicker and one bindable StaffMonthlyAttendanceRecord, whose setter a subclass must
 * supply. The inflate overloads build the layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view that was already inflated. Each short overload passes
 * DataBindingUtil.getDefaultComponent() to its deprecated long form, so both routes end in the
 * same call.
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

import cn.aigestudio.datepicker.views.DatePicker;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.StaffMonthlyAttendanceRecord;

public abstract class ActivityStaffAttendanceDetailBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker datePicker;

  /**
   * Written only by the subclass's setAttendRecord. getAttendRecord returns whatever was last set,
   * null included.
   */
  @Bindable
  protected StaffMonthlyAttendanceRecord mAttendRecord;

  protected ActivityStaffAttendanceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DatePicker datePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
  }

  /**
   * Abstract so that the concrete binding can mark the record dirty and schedule a rebind each
   * time it is replaced.
   */
  public abstract void setAttendRecord(@Nullable StaffMonthlyAttendanceRecord attendRecord);

  @Nullable
  public StaffMonthlyAttendanceRecord getAttendRecord() {
    return mAttendRecord;
  }

  @NonNull
  public static ActivityStaffAttendanceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot are passed on unchanged, with the same meaning they have in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStaffAttendanceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStaffAttendanceDetailBinding>inflateInternal(inflater, R.layout.activity_staff_attendance_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStaffAttendanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStaffAttendanceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view comes back detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityStaffAttendanceDetailBinding>inflateInternal(inflater, R.layout.activity_staff_attendance_detail, null, false, component);
  }

  public static ActivityStaffAttendanceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStaffAttendanceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_staff_attendance_detail, since the
    // lookup is keyed by that layout id.
    return (ActivityStaffAttendanceDetailBinding) bind(component, view, R.layout.activity_staff_attendance_detail);
  }
}
