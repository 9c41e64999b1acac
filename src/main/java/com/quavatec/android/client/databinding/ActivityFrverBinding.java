/*
 * Gives typed access to the cancel and use-password text views of the activity_frver layout and
 * offers static ways to inflate that layout or wrap an existing view of it. Each inflate and bind
 * overload either delegates with DataBindingUtil's default component or calls
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_frver. The library picks and
 * constructs the concrete subclass, whose constructor fills both fields.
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

public abstract class ActivityFrverBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvUsePwd;

  /**
   * Both views come from the mapped view array, in the order the subclass passes them: cancel
   * first, then use-password.
   */
  protected ActivityFrverBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvUsePwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvUsePwd = tvUsePwd;
  }

  @NonNull
  public static ActivityFrverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFrverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityFrverBinding>inflateInternal(inflater, R.layout.activity_frver, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFrverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFrverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached tree, so the caller must place getRoot() into a
    // window or parent.
    return ViewDataBinding.<ActivityFrverBinding>inflateInternal(inflater, R.layout.activity_frver, null, false, component);
  }

  public static ActivityFrverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFrverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_frver layout.
    return (ActivityFrverBinding)bind(component, view, R.layout.activity_frver);
  }
}
