/*
 * Base type for the period layout, which exposes two text views, start time and end time, as final
 * fields set by the protected constructor. Static inflate overloads build
 * R.layout.activity_modify_q_r_code_period through ViewDataBinding.inflateInternal, optionally
 * into a parent. The bind overloads wrap a view that is already inflated. The overloads without a
 * component argument read DataBindingUtil's default component and forward to the deprecated ones,
 * so each of the six factories ends in either inflateInternal or bind.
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

public abstract class ActivityModifyQRCodePeriodBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * The parameters list tvEndTime before tvStartTime, so the implementation passes slot 2 before
   * slot 1.
   */
  protected ActivityModifyQRCodePeriodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvEndTime, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @NonNull
  public static ActivityModifyQRCodePeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyQRCodePeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null. In that case attachToRoot has no parent to attach to, and no parent layout
    // parameters are applied.
    return ViewDataBinding.<ActivityModifyQRCodePeriodBinding>inflateInternal(inflater, R.layout.activity_modify_q_r_code_period, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyQRCodePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyQRCodePeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller is responsible for placing the returned root view.
    return ViewDataBinding.<ActivityModifyQRCodePeriodBinding>inflateInternal(inflater, R.layout.activity_modify_q_r_code_period, null, false, component);
  }

  public static ActivityModifyQRCodePeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyQRCodePeriodBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding class bind creates for the view.
    return (ActivityModifyQRCodePeriodBinding) bind(component, view, R.layout.activity_modify_q_r_code_period);
  }
}
