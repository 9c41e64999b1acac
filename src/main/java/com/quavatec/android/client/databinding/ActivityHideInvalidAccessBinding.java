/*
 * Holds typed references to the two TextViews named state and submit from the
 * activity_hide_invalid_access layout. Every static inflate and bind method targets
 * R.layout.activity_hide_invalid_access. The overloads lacking a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms.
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

public abstract class ActivityHideInvalidAccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView state;

  @NonNull
  public final TextView submit;

  /**
   * Subclasses supply the views already cast in the order state, submit.
   */
  protected ActivityHideInvalidAccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView state, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.state = state;
    this.submit = submit;
  }

  @NonNull
  public static ActivityHideInvalidAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHideInvalidAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is used for layout params; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityHideInvalidAccessBinding>inflateInternal(inflater, R.layout.activity_hide_invalid_access, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHideInvalidAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHideInvalidAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the result is never attached and the caller must add the root view
    // itself.
    return ViewDataBinding.<ActivityHideInvalidAccessBinding>inflateInternal(inflater, R.layout.activity_hide_invalid_access, null, false, component);
  }

  public static ActivityHideInvalidAccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHideInvalidAccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from activity_hide_invalid_access, whose layout id is
    // passed to the lookup.
    return (ActivityHideInvalidAccessBinding)bind(component, view, R.layout.activity_hide_invalid_access);
  }
}
