/*
 * Base binding for the item_multi_lan layout. It exposes the check image and name label as final
 * fields and declares no bindable values, so any content must be set on ivCheck and name directly.
 * Instances come from inflate or bind.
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

public abstract class ItemMultiLanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView name;

  /**
   * Stores the two view handles that the subclass takes from its bindings array.
   */
  protected ItemMultiLanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.name = name;
  }

  /**
   * Inflates item_multi_lan using the default binding component.
   */
  @NonNull
  public static ItemMultiLanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that lets the caller supply the binding component.
   */
  @Deprecated
  @NonNull
  public static ItemMultiLanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultiLanBinding>inflateInternal(inflater, R.layout.item_multi_lan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMultiLanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMultiLanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMultiLanBinding>inflateInternal(inflater, R.layout.item_multi_lan, null, false, component);
  }

  /**
   * Attaches to an already inflated item_multi_lan view.
   */
  public static ItemMultiLanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's bind result to this type.
   */
  @Deprecated
  public static ItemMultiLanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMultiLanBinding)bind(component, view, R.layout.item_multi_lan);
  }
}
