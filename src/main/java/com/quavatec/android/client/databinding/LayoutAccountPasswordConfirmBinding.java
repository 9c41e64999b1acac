/*
 * Gives typed access to the eleven views of the account, password and confirm-password form in
 * layout_account_password_confirm. It extends the plain password form with a second password
 * field, its show-password image, divider line and container. There are no bindable values, so
 * callers read and change these views directly. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_account_password_confirm, and the shorter
 * overloads supply DataBindingUtil's default component.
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

public abstract class LayoutAccountPasswordConfirmBinding extends ViewDataBinding {
  @NonNull
  public final EditText account;

  @NonNull
  public final ImageView cancel;

  /**
   * Separate from password; any check that the two entries match is done by the caller.
   */
  @NonNull
  public final EditText confirmPassword;

  /**
   * Typed only as View, like passwordLine.
   */
  @NonNull
  public final View confirmPasswordLine;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivConfirmShowPassword;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final EditText password;

  @NonNull
  public final View passwordLine;

  @NonNull
  public final RelativeLayout rlConfirmPassword;

  @NonNull
  public final RelativeLayout rlPassword;

  /**
   * The views arrive already located, so this constructor only stores them; parameters are
   * alphabetical, and a caller must pass them in exactly that order because several share a type.
   */
  protected LayoutAccountPasswordConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText account, ImageView cancel, EditText confirmPassword, View confirmPasswordLine,
      ImageView ivAccount, ImageView ivConfirmShowPassword, ImageView ivShowPassword,
      EditText password, View passwordLine, RelativeLayout rlConfirmPassword,
      RelativeLayout rlPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.cancel = cancel;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordLine = confirmPasswordLine;
    this.ivAccount = ivAccount;
    this.ivConfirmShowPassword = ivConfirmShowPassword;
    this.ivShowPassword = ivShowPassword;
    this.password = password;
    this.passwordLine = passwordLine;
    this.rlConfirmPassword = rlConfirmPassword;
    this.rlPassword = rlPassword;
  }

  @NonNull
  public static LayoutAccountPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this ends in the same inflateInternal call as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAccountPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAccountPasswordConfirmBinding>inflateInternal(inflater, R.layout.layout_account_password_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAccountPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAccountPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the form without attaching it anywhere.
    return ViewDataBinding.<LayoutAccountPasswordConfirmBinding>inflateInternal(inflater, R.layout.layout_account_password_confirm, null, false, component);
  }

  public static LayoutAccountPasswordConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAccountPasswordConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_account_password_confirm layout.
    return (LayoutAccountPasswordConfirmBinding)bind(component, view, R.layout.layout_account_password_confirm);
  }
}
