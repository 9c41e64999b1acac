/*
 * Gives typed access to the seven views of the account and password form in
 * layout_account_password. These are the two input fields, their icons, the cancel and
 * show-password images, the divider line and the password container. There are no bindable values,
 * so callers work with these fields directly, for example reading the text of account and
 * password. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_account_password, and the shorter overloads supply DataBindingUtil's default
 * component.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class LayoutAccountPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText account;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final EditText password;

  /**
   * Typed only as View, so nothing beyond View methods is available on it without a cast.
   */
  @NonNull
  public final View passwordLine;

  @NonNull
  public final RelativeLayout rlPassword;

  /**
   * The views arrive already located, so this constructor only stores them; the parameters are
   * alphabetical and do not follow layout order.
   */
  protected LayoutAccountPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText account, ImageView cancel, ImageView ivAccount, ImageView ivShowPassword,
      EditText password, View passwordLine, RelativeLayout rlPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.cancel = cancel;
    this.ivAccount = ivAccount;
    this.ivShowPassword = ivShowPassword;
    this.password = password;
    this.passwordLine = passwordLine;
    this.rlPassword = rlPassword;
  }

  @NonNull
  public static LayoutAccountPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this ends in the same inflateInternal call as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAccountPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAccountPasswordBinding>inflateInternal(inflater, R.layout.layout_account_password, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAccountPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the form without attaching it anywhere.
    return ViewDataBinding.<LayoutAccountPasswordBinding>inflateInternal(inflater, R.layout.layout_account_password, null, false, component);
  }

  public static LayoutAccountPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAccountPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_account_password layout.
    return (LayoutAccountPasswordBinding)bind(component, view, R.layout.layout_account_password);
  }
}
