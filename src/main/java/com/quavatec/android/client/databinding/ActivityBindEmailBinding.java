/*
 * Declares the bind-email screen binding. Besides the bind and info TextViews, it holds two child
 * bindings for included layouts, one for an account and password block and one for a verification
 * code block. The constructor registers each child with setContainedBinding so the child's rebind
 * requests go through this binding. The static inflate and bind overloads load or attach
 * activity_bind_email and supply DataBindingUtil's default component when none is passed.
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

public abstract class ActivityBindEmailBinding extends ViewDataBinding {
  /**
   * This is a binding of an included layout, not a view; its own views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutAccountPasswordBinding accountPassword;

  @NonNull
  public final TextView bind;

  @NonNull
  public final TextView info;

  @NonNull
  public final LayoutVerificationCodeBinding layoutCode;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields to
   * track.
   */
  protected ActivityBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutAccountPasswordBinding accountPassword, TextView bind, TextView info, LayoutVerificationCodeBinding layoutCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountPassword = accountPassword;
    // Registers accountPassword right after storing it, so a rebind it requests is scheduled by
    // this binding rather than separately.
    setContainedBinding(this.accountPassword);
    this.bind = bind;
    this.info = info;
    this.layoutCode = layoutCode;
    // Same registration for layoutCode; both included bindings then rebind along with this one.
    setContainedBinding(this.layoutCode);
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_bind_email, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityBindEmailBinding>inflateInternal(inflater, R.layout.activity_bind_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindEmailBinding>inflateInternal(inflater, R.layout.activity_bind_email, null, false, component);
  }

  /**
   * bind is both the TextView field and this static factory; Java tells them apart, so the call
   * here resolves to the static overload.
   */
  public static ActivityBindEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited ViewDataBinding.bind with the component first, which finds the binding
    // for activity_bind_email; the cast narrows it to this type.
    return (ActivityBindEmailBinding)bind(component, view, R.layout.activity_bind_email);
  }
}
