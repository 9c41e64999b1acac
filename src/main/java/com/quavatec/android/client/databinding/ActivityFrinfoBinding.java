/*
 * Abstract binding for activity_frinfo that exposes nine views (text views, relative rows and a
 * linear container) plus a bindable FRInfo. The subclass assigns the views in the constructor and
 * implements setFRInfo, which stores into mFRInfo; getFRInfo returns that value. The inflate and
 * bind overloads create or attach the binding through ViewDataBinding, taking the component from
 * DataBindingUtil when none is given.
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
import com.quavatec.android.client.model.FRInfo;

public abstract class ActivityFrinfoBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView tvValidDay;

  @NonNull
  public final TextView tvValidTime;

  /**
   * Set only through setFRInfo; the implementation reads its name, number and creation date into
   * three text views, and a null value makes those texts null.
   */
  @Bindable
  protected FRInfo mFRInfo;

  /**
   * Only stores references; the implementation passes them from bindings slots 10, 12, 7, 4, 11,
   * 5, 6, 9 and 8, in this argument order.
   */
  protected ActivityFrinfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView adder, TextView delete, LinearLayout llCyclicContent, RelativeLayout rlName, RelativeLayout rlRecord, RelativeLayout rlValidity, TextView textValidity, TextView tvValidDay, TextView tvValidTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adder = adder;
    this.delete = delete;
    this.llCyclicContent = llCyclicContent;
    this.rlName = rlName;
    this.rlRecord = rlRecord;
    this.rlValidity = rlValidity;
    this.textValidity = textValidity;
    this.tvValidDay = tvValidDay;
    this.tvValidTime = tvValidTime;
  }

  /**
   * Abstract so the implementation can mark itself dirty and schedule a rebind after storing the
   * value.
   */
  public abstract void setFRInfo(@Nullable FRInfo FRInfo);

  @Nullable
  public FRInfo getFRInfo() {
    return mFRInfo;
  }

  @NonNull
  public static ActivityFrinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFrinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityFrinfoBinding>inflateInternal(inflater, R.layout.activity_frinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFrinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFrinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityFrinfoBinding>inflateInternal(inflater, R.layout.activity_frinfo, null, false, component);
  }

  public static ActivityFrinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFrinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an activity_frinfo hierarchy.
    return (ActivityFrinfoBinding)bind(component, view, R.layout.activity_frinfo);
  }
}
