/*
 * Holds the four views of the gateway_item layout and the static calls that produce it. inflate
 * builds the views from R.layout.gateway_item, bind wraps a view already inflated from it, and a
 * subclass passes each view to the protected constructor. There is no include, so unlike the
 * send-password bindings nothing is registered as contained.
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
import com.quavatec.android.client.customview.FontTextView;

public abstract class GatewayItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindLockNum;

  @NonNull
  public final TextView gatewayName;

  @NonNull
  public final TextView gatewayStatus;

  /**
   * Declared as FontTextView, so the subclass must supply that type for this view.
   */
  @NonNull
  public final FontTextView iconGateway;

  /**
   * Parameters follow the alphabetical field order; the three TextViews are interchangeable to the
   * compiler, so their order in the subclass must be exact.
   */
  protected GatewayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bindLockNum, TextView gatewayName, TextView gatewayStatus, FontTextView iconGateway) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindLockNum = bindLockNum;
    this.gatewayName = gatewayName;
    this.gatewayStatus = gatewayStatus;
    this.iconGateway = iconGateway;
  }

  @NonNull
  public static GatewayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Passes the default DataBindingComponent to the overload that takes a component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GatewayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.gateway_item under root and attaches the views only when attachToParent is
    // true.
    return ViewDataBinding.<GatewayItemBinding>inflateInternal(inflater, R.layout.gateway_item, root, attachToParent, component);
  }

  @NonNull
  public static GatewayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GatewayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the views unattached.
    return ViewDataBinding.<GatewayItemBinding>inflateInternal(inflater, R.layout.gateway_item, null, false, component);
  }

  public static GatewayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GatewayItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.gateway_item.
    return (GatewayItemBinding)bind(component, view, R.layout.gateway_item);
  }
}
