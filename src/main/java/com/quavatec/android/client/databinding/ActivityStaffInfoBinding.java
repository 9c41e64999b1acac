/*
 * Declares the typed binding for the activity_staff_info layout. It exposes an ImageView and three
 * TextViews as final fields and declares no bindable variables. The inflate overloads build the
 * layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that already
 * exists. Each short overload passes DataBindingUtil.getDefaultComponent() to its deprecated long
 * form.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityStaffInfoBinding extends ViewDataBinding {
  /**
   * These view fields are set once in the constructor and never reassigned.
   */
  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView tvAttendanceType;

  @NonNull
  public final TextView tvAttendanceWay;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass must pass the views in this order: headImage, tvAttendanceType, tvAttendanceWay,
   * tvName. Swapping two TextViews would compile but bind the wrong widgets.
   */
  protected ActivityStaffInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headImage, TextView tvAttendanceType, TextView tvAttendanceWay, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.tvAttendanceType = tvAttendanceType;
    this.tvAttendanceWay = tvAttendanceWay;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityStaffInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot are passed through with their LayoutInflater.inflate meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStaffInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStaffInfoBinding>inflateInternal(inflater, R.layout.activity_staff_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStaffInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStaffInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityStaffInfoBinding>inflateInternal(inflater, R.layout.activity_staff_info, null, false, component);
  }

  public static ActivityStaffInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStaffInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the lookup result; this is valid only for views inflated from activity_staff_info.
    return (ActivityStaffInfoBinding) bind(component, view, R.layout.activity_staff_info);
  }
}
