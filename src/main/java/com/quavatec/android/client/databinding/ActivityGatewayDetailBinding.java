/*
 * Gives typed access to the gateway detail screen's rows and action views and holds the Plug the
 * screen shows. The Plug is stored in mPlug and read back by getPlug; setPlug is left to the
 * concrete subclass, which writes mPlug and schedules the texts that depend on it. Every inflate
 * and bind overload either supplies DataBindingUtil's default component or calls the library with
 * R.layout.activity_gateway_detail, and the library builds the concrete instance.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.Plug;

public abstract class ActivityGatewayDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bindedLock;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout name;

  @NonNull
  public final LinearLayout rlSignal;

  @NonNull
  public final TextView tvSignal;

  @NonNull
  public final TextView upgrade;

  /**
   * Written only by the subclass's setPlug and read by getPlug and by the subclass's binding pass;
   * null means no plug has been set.
   */
  @Bindable
  protected Plug mPlug;

  /**
   * Receives six views in a fixed parameter order that the subclass must follow when passing its
   * mapped slots.
   */
  protected ActivityGatewayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bindedLock, TextView delete, LinearLayout name, LinearLayout rlSignal, TextView tvSignal, TextView upgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindedLock = bindedLock;
    this.delete = delete;
    this.name = name;
    this.rlSignal = rlSignal;
    this.tvSignal = tvSignal;
    this.upgrade = upgrade;
  }

  /**
   * The concrete class stores the plug, marks its dirty bit, notifies listeners and requests a
   * rebind.
   */
  public abstract void setPlug(@Nullable Plug plug);

  @Nullable
  public Plug getPlug() {
    // Returns the last value given to setPlug, possibly null; reading it causes no binding work.
    return mPlug;
  }

  @NonNull
  public static ActivityGatewayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGatewayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the tree is not added to root, though root still supplies layout
    // parameters.
    return ViewDataBinding.<ActivityGatewayDetailBinding>inflateInternal(inflater, R.layout.activity_gateway_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGatewayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGatewayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false produce a detached tree that the caller must attach.
    return ViewDataBinding.<ActivityGatewayDetailBinding>inflateInternal(inflater, R.layout.activity_gateway_detail, null, false, component);
  }

  public static ActivityGatewayDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGatewayDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_gateway_detail layout.
    return (ActivityGatewayDetailBinding)bind(component, view, R.layout.activity_gateway_detail);
  }
}
