/*
 * Exposes twelve views of the activity_icinfo layout as typed fields and holds an ICInfo value
 * marked @Bindable. mICInfo is read back through getICInfo, while setting it is left to subclasses
 * through the abstract setICInfo. The static inflate and bind overloads all target
 * R.layout.activity_icinfo. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() to the deprecated forms.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.ICInfo;

public abstract class ActivityIcinfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView adder;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout llCyclicContent;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlRecord;

  @NonNull
  public final RelativeLayout rlValidity;

  @NonNull
  public final TextView textValidity;

  /**
   * Typed as a plain View; callers needing a narrower type must cast it.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValidDay;

  @NonNull
  public final TextView tvValidTime;

  /**
   * Protected so that subclasses can write it when a new value arrives.
   */
  @Bindable
  protected ICInfo mICInfo;

  /**
   * Parameters follow the alphabetical field order from adder to tvValidTime, and each is stored
   * unchanged after the base class records the root and the count of watched fields.
   */
  protected ActivityIcinfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView adder, TextView delete, LinearLayout llCyclicContent, RelativeLayout rlName, RelativeLayout rlRecord, RelativeLayout rlValidity, TextView textValidity, View toolbar, TextView tvError, TextView tvName, TextView tvValidDay, TextView tvValidTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adder = adder;
    this.delete = delete;
    this.llCyclicContent = llCyclicContent;
    this.rlName = rlName;
    this.rlRecord = rlRecord;
    this.rlValidity = rlValidity;
    this.textValidity = textValidity;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.tvName = tvName;
    this.tvValidDay = tvValidDay;
    this.tvValidTime = tvValidTime;
  }

  /**
   * Subclasses define how a new value reaches mICInfo and the views; a null argument is allowed.
   */
  public abstract void setICInfo(@Nullable ICInfo ICInfo);

  @Nullable
  public ICInfo getICInfo() {
    return mICInfo;
  }

  @NonNull
  public static ActivityIcinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIcinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout params.
    return ViewDataBinding.<ActivityIcinfoBinding>inflateInternal(inflater, R.layout.activity_icinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIcinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIcinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the view comes back detached.
    return ViewDataBinding.<ActivityIcinfoBinding>inflateInternal(inflater, R.layout.activity_icinfo, null, false, component);
  }

  public static ActivityIcinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIcinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_icinfo.
    return (ActivityIcinfoBinding)bind(component, view, R.layout.activity_icinfo);
  }
}
