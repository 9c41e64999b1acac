/*
 * Exposes eight views of the activity_gateway_add_success layout as typed final fields: a cancel
 * image, a name EditText inside a RelativeLayout, a FontTextView icon, the submit text, the
 * toolbar and two text views. Static factories either inflate that layout or bind a tree that is
 * already inflated; all of them pass R.layout.activity_gateway_add_success to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the overloads without a component
 * use DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and passes them
 * through the protected constructor.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.FontTextView;

public abstract class ActivityGatewayAddSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EditText etName;

  /**
   * Typed as the app's own FontTextView, so the layout must declare that class for this view.
   */
  @NonNull
  public final FontTextView iconSuccess;

  @NonNull
  public final RelativeLayout rlName;

  /**
   * Declared as a TextView, so callers get only TextView methods for it even though it is named
   * submit.
   */
  @NonNull
  public final TextView submit;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSuccess;

  protected ActivityGatewayAddSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cancel, EditText etName, FontTextView iconSuccess,
      RelativeLayout rlName, TextView submit, View toolbar, TextView tvInfo, TextView tvSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.etName = etName;
    this.iconSuccess = iconSuccess;
    this.rlName = rlName;
    this.submit = submit;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
    this.tvSuccess = tvSuccess;
  }

  @NonNull
  public static ActivityGatewayAddSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that callers who never set a DataBindingComponent use the
    // same path as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityGatewayAddSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree under root; false lets a non-null root provide only layout
    // parameters, following LayoutInflater rules.
    return ViewDataBinding.<ActivityGatewayAddSuccessBinding>inflateInternal(inflater, R.layout.activity_gateway_add_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGatewayAddSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityGatewayAddSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and has no parent layout
    // parameters until the caller attaches it, for example through setContentView.
    return ViewDataBinding.<ActivityGatewayAddSuccessBinding>inflateInternal(inflater, R.layout.activity_gateway_add_success, null, false, component);
  }

  public static ActivityGatewayAddSuccessBinding bind(@NonNull View view) {
    // Binds with the default component, giving the same binding as the two-argument form called
    // with that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityGatewayAddSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_gateway_add_success tree.
    return (ActivityGatewayAddSuccessBinding)bind(component, view, R.layout.activity_gateway_add_success);
  }
}
