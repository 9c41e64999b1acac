/*
 * Gives callers typed access to the registration screen. Four included sub-layouts are exposed as
 * nested bindings: account and password with confirm, verification code, register radio, and
 * country selection. The screen also has a FontTextView check mark, a register TextView and a
 * TextView named xieyi. A bindable boolean, check, is held in mCheck. The static factories inflate
 * activity_register or wrap an existing view, falling back to DataBindingUtil's default component.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.FontTextView;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAccountPasswordConfirmBinding accountPassword;

  @NonNull
  public final FontTextView ftvCheck;

  @NonNull
  public final LayoutVerificationCodeBinding layoutCode;

  @NonNull
  public final LayoutRadioRegisterBinding layoutRadio;

  @NonNull
  public final TextView register;

  @NonNull
  public final LayoutSelectCountryBinding selCity;

  @NonNull
  public final TextView xieyi;

  /**
   * A primitive, so it starts false, and getCheck reports false until a setter stores a value.
   */
  @Bindable
  protected boolean mCheck;

  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAccountPasswordConfirmBinding accountPassword, FontTextView ftvCheck,
      LayoutVerificationCodeBinding layoutCode, LayoutRadioRegisterBinding layoutRadio,
      TextView register, LayoutSelectCountryBinding selCity, TextView xieyi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountPassword = accountPassword;
    // Each include is registered as a contained binding so its rebind requests go through this
    // binding. ftvCheck, register and xieyi are plain views and are only stored.
    setContainedBinding(this.accountPassword);
    this.ftvCheck = ftvCheck;
    this.layoutCode = layoutCode;
    setContainedBinding(this.layoutCode);
    this.layoutRadio = layoutRadio;
    setContainedBinding(this.layoutRadio);
    this.register = register;
    this.selCity = selCity;
    setContainedBinding(this.selCity);
    this.xieyi = xieyi;
  }

  /**
   * Concrete subclasses decide how a new check value reaches the views.
   */
  public abstract void setCheck(boolean check);

  public boolean getCheck() {
    return mCheck;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_register and its four includes through ViewDataBinding, passing the root
    // and attach flag as given.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_register.
    return (ActivityRegisterBinding) bind(component, view, R.layout.activity_register);
  }
}
