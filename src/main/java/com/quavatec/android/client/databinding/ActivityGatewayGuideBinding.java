/*
 * Gives typed access to the info text, progress bar, status text and submit view of the
 * activity_gateway_guide layout, and offers static ways to inflate that layout or wrap a view
 * already built from it. Each inflate overload either supplies DataBindingUtil's default component
 * or calls ViewDataBinding.inflateInternal with R.layout.activity_gateway_guide. The bind
 * overloads reach the library's bind for the same layout. The concrete instance is built by the
 * library, and its constructor fills the four fields.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityGatewayGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView info;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView submit;

  /**
   * Takes the four views in a fixed parameter order, info, progress, status, submit, which the
   * subclass must follow.
   */
  protected ActivityGatewayGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView info, ProgressBar progress, TextView status, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.info = info;
    this.progress = progress;
    this.status = status;
    this.submit = submit;
  }

  @NonNull
  public static ActivityGatewayGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so most callers need only the inflater, parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGatewayGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false lets root only supply layout parameters.
    return ViewDataBinding.<ActivityGatewayGuideBinding>inflateInternal(inflater, R.layout.activity_gateway_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGatewayGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGatewayGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached tree that the caller attaches through getRoot().
    return ViewDataBinding.<ActivityGatewayGuideBinding>inflateInternal(inflater, R.layout.activity_gateway_guide, null, false, component);
  }

  public static ActivityGatewayGuideBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGatewayGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_gateway_guide layout.
    return (ActivityGatewayGuideBinding)bind(component, view, R.layout.activity_gateway_guide);
  }
}
