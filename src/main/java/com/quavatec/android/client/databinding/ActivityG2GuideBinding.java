/*
 * Holds typed handles to six views of the activity_g2_guide layout and gives static factories that
 * build the binding, either by inflating that layout or by attaching to a tree that is already
 * inflated. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_g2_guide, and the overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass looks the views up and passes them
 * through the protected constructor, so the final fields are set once and cannot change
 * afterwards.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityG2GuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView ivGateway;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView status;

  @NonNull
  public final Button submit;

  @NonNull
  public final View toolbar;

  protected ActivityG2GuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView info, ImageView ivGateway, ProgressBar progress, TextView status, Button submit,
      View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.info = info;
    this.ivGateway = ivGateway;
    this.progress = progress;
    this.status = status;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityG2GuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this call and the four-argument overload behave the same
    // when the app never installed a custom DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityG2GuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree becomes a child of root; with false, root, if
    // given, only supplies layout parameters, as LayoutInflater does.
    return ViewDataBinding.<ActivityG2GuideBinding>inflateInternal(inflater, R.layout.activity_g2_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityG2GuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityG2GuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree without parent layout
    // parameters, which the caller attaches itself, for example through setContentView.
    return ViewDataBinding.<ActivityG2GuideBinding>inflateInternal(inflater, R.layout.activity_g2_guide, null, false, component);
  }

  public static ActivityG2GuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityG2GuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_g2_guide tree.
    return (ActivityG2GuideBinding)bind(component, view, R.layout.activity_g2_guide);
  }
}
