/*
 * Holds typed references to the views of the act_bind_mobile layout and supplies static factories
 * that either inflate that layout or attach to a view already holding it. The three included
 * layouts appear as their own binding objects rather than as plain views. The constructor
 * registers each of them as a contained binding, which ties it to this one. Each factory ends in a
 * ViewDataBinding call that returns the concrete subclass filled with the views it found.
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

public abstract class ActBindMobileBinding extends ViewDataBinding {
  /**
   * Binding for the included layout_select_country… no, for the included layout_account_password
   * layout; it is set once in the constructor and is never null.
   */
  @NonNull
  public final LayoutAccountPasswordBinding accountPassword;

  @NonNull
  public final TextView bind;

  @NonNull
  public final TextView info;

  /**
   * Binding for the included layout_verification_code layout; like the other two include fields,
   * it is registered as a contained binding.
   */
  @NonNull
  public final LayoutVerificationCodeBinding layoutCode;

  /**
   * Binding for the included layout_select_country layout.
   */
  @NonNull
  public final LayoutSelectCountryBinding selCity;

  @NonNull
  public final View toolbar;

  /**
   * _localFieldCount tells the base class how many observed fields this binding tracks; the
   * subclass passes 3, one for each included binding.
   */
  protected ActBindMobileBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutAccountPasswordBinding accountPassword, TextView bind, TextView info, LayoutVerificationCodeBinding layoutCode, LayoutSelectCountryBinding selCity, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountPassword = accountPassword;
    // Registering an include as contained links it to this binding, so this binding drives its
    // rebinds; the plain views bind and info need no such step.
    setContainedBinding(this.accountPassword);
    this.bind = bind;
    this.info = info;
    this.layoutCode = layoutCode;
    setContainedBinding(this.layoutCode);
    this.selCity = selCity;
    setContainedBinding(this.selCity);
    this.toolbar = toolbar;
  }

  /**
   * Uses the default component. When attachToRoot is true the new tree is added to root; otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActBindMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActBindMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActBindMobileBinding>inflateInternal(inflater, R.layout.act_bind_mobile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ActBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActBindMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActBindMobileBinding>inflateInternal(inflater, R.layout.act_bind_mobile, null, false, component);
  }

  /**
   * The view must be the root of an act_bind_mobile layout, because the overload below fixes that
   * layout id.
   */
  public static ActBindMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActBindMobileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActBindMobileBinding)bind(component, view, R.layout.act_bind_mobile);
  }
}
