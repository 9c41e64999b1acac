/*
 * Declares the remote-add-card layout binding, which holds the icNo and submit text views and has
 * no bindable variables. Every static inflate and bind overload targets the layout
 * activity_remote_add_card, and those without a component pass DataBindingUtil's default
 * component.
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

public abstract class ActivityRemoteAddCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView icNo;

  @NonNull
  public final TextView submit;

  /**
   * Both views are assigned once here, and the final fields never change afterwards.
   */
  protected ActivityRemoteAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView icNo, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icNo = icNo;
    this.submit = submit;
  }

  @NonNull
  public static ActivityRemoteAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload with the default component; when attachToRoot is true,
    // the result is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemoteAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding through the given component.
    return ViewDataBinding.<ActivityRemoteAddCardBinding>inflateInternal(inflater, R.layout.activity_remote_add_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemoteAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemoteAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller places the returned root view.
    return ViewDataBinding.<ActivityRemoteAddCardBinding>inflateInternal(inflater, R.layout.activity_remote_add_card, null, false, component);
  }

  public static ActivityRemoteAddCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemoteAddCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an activity_remote_add_card layout.
    return (ActivityRemoteAddCardBinding) bind(component, view, R.layout.activity_remote_add_card);
  }
}
