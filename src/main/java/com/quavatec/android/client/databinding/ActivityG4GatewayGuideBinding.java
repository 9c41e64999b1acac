/*
 * Exposes the toolbar, status text, gateway image, info text and submit button of the
 * activity_g4_gateway_guide layout as typed final fields, with static factories that either
 * inflate that layout or bind a view tree that already exists. Each factory passes
 * R.layout.activity_g4_gateway_guide to ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * and the overloads without a component use DataBindingUtil.getDefaultComponent(). A concrete
 * subclass supplies the views through the protected constructor.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityG4GatewayGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView ivGateway;

  @NonNull
  public final TextView status;

  @NonNull
  public final Button submit;

  @NonNull
  public final View toolbar;

  protected ActivityG4GatewayGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView info, ImageView ivGateway, TextView status, Button submit,
      View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.info = info;
    this.ivGateway = ivGateway;
    this.status = status;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityG4GatewayGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, giving the same result as the deprecated overload
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityG4GatewayGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only provides layout parameters; with true, the
    // tree is added under root.
    return ViewDataBinding.<ActivityG4GatewayGuideBinding>inflateInternal(inflater, R.layout.activity_g4_gateway_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityG4GatewayGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityG4GatewayGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root carries no parent layout parameters until
    // the caller attaches it.
    return ViewDataBinding.<ActivityG4GatewayGuideBinding>inflateInternal(inflater, R.layout.activity_g4_gateway_guide, null, false, component);
  }

  public static ActivityG4GatewayGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityG4GatewayGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_g4_gateway_guide tree.
    return (ActivityG4GatewayGuideBinding)bind(component, view, R.layout.activity_g4_gateway_guide);
  }
}
