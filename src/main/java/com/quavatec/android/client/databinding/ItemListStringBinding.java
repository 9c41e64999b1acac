/*
 * Exposes the item_list_string layout as a binding with no named views or variables, only the
 * shared static ways to create one. inflate builds a new view tree from the layout, optionally
 * under a parent. bind wraps a view tree that was already inflated from that layout. Each overload
 * without a component delegates to its deprecated twin, passing the default component.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ItemListStringBinding extends ViewDataBinding {
  protected ItemListStringBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the item is added to root; with false, root only supplies layout
   * parameters and the caller adds the item.
   */
  @NonNull
  public static ItemListStringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListStringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListStringBinding>inflateInternal(inflater, R.layout.item_list_string, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the item gets no layout parameters from a container.
   */
  @NonNull
  public static ItemListStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListStringBinding>inflateInternal(inflater, R.layout.item_list_string, null, false, component);
  }

  /**
   * The view must come from item_list_string, because the result is cast to this type.
   */
  public static ItemListStringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListStringBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListStringBinding)bind(component, view, R.layout.item_list_string);
  }
}
