/*
 * Abstract binding for a row of the auth admin layout, exposing a rounded portrait image and three
 * text views for name, status and time. Its static factories either inflate that layout through
 * ViewDataBinding.inflateInternal or wrap an existing root through ViewDataBinding.bind. The
 * overloads without a component argument fetch the default component from DataBindingUtil and
 * delegate to the deprecated ones.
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
import com.quavatec.android.client.view.RoundedImageView;

public abstract class ItemAuthAdminBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final RoundedImageView portrait;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  /**
   * Assigns each view once. The subclass passes them in the order name, portrait, status, time.
   */
  protected ItemAuthAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, RoundedImageView portrait, TextView status, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.portrait = portrait;
    this.status = status;
    this.time = time;
  }

  @NonNull
  public static ItemAuthAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, and the returned binding still
    // refers to the inflated layout.
    return ViewDataBinding.<ItemAuthAdminBinding>inflateInternal(inflater, R.layout.item_auth_admin, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params on the layout's root are not applied until the
    // caller attaches it.
    return ViewDataBinding.<ItemAuthAdminBinding>inflateInternal(inflater, R.layout.item_auth_admin, null, false, component);
  }

  public static ItemAuthAdminBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuthAdminBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAuthAdminBinding)bind(component, view, R.layout.item_auth_admin);
  }
}
