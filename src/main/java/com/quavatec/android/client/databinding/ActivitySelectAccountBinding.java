/*
 * Typed view holder for activity_select_account, exposing the mobile and email text views, their
 * check images and the submit text view as final fields. It has no bindable variables, and the
 * constructor just stores the five views passed in by the concrete subclass. Static inflate and
 * bind methods resolve the layout id, with the overloads lacking a component forwarding
 * DataBindingUtil.getDefaultComponent().
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivitySelectAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView emailCheck;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final ImageView mobileCheck;

  @NonNull
  public final TextView submit;

  /**
   * The views arrive in the order email, emailCheck, mobile, mobileCheck, submit, and the
   * subclass's constructor must match that order when it reads them from its slot array.
   */
  protected ActivitySelectAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView email, ImageView emailCheck, TextView mobile, ImageView mobileCheck, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.emailCheck = emailCheck;
    this.mobile = mobile;
    this.mobileCheck = mobileCheck;
    this.submit = submit;
  }

  @NonNull
  public static ActivitySelectAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_select_account and returns the binding created for it.
    return ViewDataBinding.<ActivitySelectAccountBinding>inflateInternal(inflater, R.layout.activity_select_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectAccountBinding>inflateInternal(inflater, R.layout.activity_select_account, null, false, component);
  }

  public static ActivitySelectAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps a view tree that is already inflated; the cast needs that tree to come from
    // activity_select_account.
    return (ActivitySelectAccountBinding) bind(component, view, R.layout.activity_select_account);
  }
}
