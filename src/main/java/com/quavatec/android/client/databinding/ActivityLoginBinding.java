/*
 * Holds typed references to the views of the activity_login layout, including the binding of an
 * included account-password layout, and one bindable boolean named check. The concrete subclass
 * implements setCheck. getCheck only returns the stored field. The static inflate and bind
 * factories supply DataBindingUtil's default component where none is given and pass the fixed
 * activity_login id to ViewDataBinding.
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
import com.quavatec.android.client.customview.FontTextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAccountPasswordBinding accountPassword;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final FontTextView ftvCheck;

  @NonNull
  public final TextView login;

  @NonNull
  public final LinearLayout mainLl;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView xieyi;

  /**
   * Backing value for the check variable; the subclass's setCheck writes it and flags the binding
   * for a rebind, so the check icon is refreshed on the next pass.
   */
  @Bindable
  protected boolean mCheck;

  /**
   * Positional parameters: the subclass must pass each view in this order, because several share
   * the TextView type and a swap would still compile.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutAccountPasswordBinding accountPassword, TextView forgetPassword, FontTextView ftvCheck, TextView login, LinearLayout mainLl, View toolbar, TextView xieyi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountPassword = accountPassword;
    // Registers this binding as the container of the included binding, so a rebind the child
    // requests is routed through this binding.
    setContainedBinding(this.accountPassword);
    this.forgetPassword = forgetPassword;
    this.ftvCheck = ftvCheck;
    this.login = login;
    this.mainLl = mainLl;
    this.toolbar = toolbar;
    this.xieyi = xieyi;
  }

  /**
   * Implementations are expected to store the value and request a rebind so that the view showing
   * the check icon follows it.
   */
  public abstract void setCheck(boolean check);

  public boolean getCheck() {
    return mCheck;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed activity_login layout into root, attaching only when attachToRoot is
    // true, and returns its binding.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated view detached.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps view without inflating; it must be the root of an activity_login layout for the cast
    // to succeed.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
