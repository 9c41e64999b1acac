/*
 * Abstract binding for the transfer_dialog layout. It exposes two buttons, a divider, an info
 * text, a rounded profile image and a title as final fields. It holds a nullable User and a
 * nullable Boolean show as bindable variables, with getters here and abstract setters. The static
 * inflate and bind overloads all resolve R.layout.transfer_dialog through ViewDataBinding, and the
 * ones without a component argument use DataBindingUtil's default component.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.User;
import com.quavatec.android.client.view.RoundedImageView;

public abstract class TransferDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView info;

  @NonNull
  public final RoundedImageView profile;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nullable; the subclass reads it on each rebind and treats null as no user.
   */
  @Bindable
  protected User mUser;

  /**
   * Boxed Boolean, so null is possible and is converted by the subclass.
   */
  @Bindable
  protected Boolean mShow;

  /**
   * The six view references are filled from the subclass's mapped bindings array; _localFieldCount
   * is passed to ViewDataBinding.
   */
  protected TransferDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLeft, Button btnRight, View dividerLine, TextView info, RoundedImageView profile,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.dividerLine = dividerLine;
    this.info = info;
    this.profile = profile;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public User getUser() {
    return this.mUser;
  }

  @Nullable
  public Boolean getShow() {
    return this.mShow;
  }

  public abstract void setUser(@Nullable User user);

  public abstract void setShow(@Nullable Boolean show);

  @NonNull
  public static TransferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent may be null; when attachToParent is true, the inflated root is added to it.
    return ViewDataBinding.<TransferDialogBinding>inflateInternal(inflater, R.layout.transfer_dialog, parent, attachToParent, component);
  }

  @NonNull
  public static TransferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root comes back detached.
    return ViewDataBinding.<TransferDialogBinding>inflateInternal(inflater, R.layout.transfer_dialog, null, false, component);
  }

  public static TransferDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransferDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view and casts the result; the view should come from the transfer_dialog
    // layout.
    return (TransferDialogBinding)bind(component, view, R.layout.transfer_dialog);
  }
}
