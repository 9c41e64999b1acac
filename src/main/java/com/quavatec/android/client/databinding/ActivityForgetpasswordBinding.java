/*
 * Exposes the views of the activity_forgetpassword layout as typed fields: two bindings for
 * included sub-layouts, a reset-password text view and a toolbar view. The static inflate
 * overloads build the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view that was already inflated from that layout. Overloads without a component argument
 * forward DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. A
 * concrete subclass gathers the views and passes them to the constructor.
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

public abstract class ActivityForgetpasswordBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAccountPasswordConfirmBinding accountPassword;

  @NonNull
  public final LayoutVerificationCodeBinding layoutCode;

  @NonNull
  public final TextView resetPassword;

  @NonNull
  public final View toolbar;

  /**
   * Both included bindings are registered as contained so the base class can pass lifecycle and
   * rebinding on to them; resetPassword and toolbar are plain views and need no registration.
   */
  protected ActivityForgetpasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutAccountPasswordConfirmBinding accountPassword, LayoutVerificationCodeBinding layoutCode, TextView resetPassword, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountPassword = accountPassword;
    setContainedBinding(this.accountPassword);
    this.layoutCode = layoutCode;
    setContainedBinding(this.layoutCode);
    this.resetPassword = resetPassword;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityForgetpasswordBinding>inflateInternal(inflater, R.layout.activity_forgetpassword, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the result has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityForgetpasswordBinding>inflateInternal(inflater, R.layout.activity_forgetpassword, null, false, component);
  }

  public static ActivityForgetpasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetpasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_forgetpassword hierarchy.
    return (ActivityForgetpasswordBinding)bind(component, view, R.layout.activity_forgetpassword);
  }
}
