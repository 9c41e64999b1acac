/*
 * Declares the typed view handles for the popwindow_down_up_list_select layout and the static
 * entry points that inflate it or attach to an existing view. Overloads without a component
 * delegate to the versions that take DataBindingUtil's default component. Those hand the layout id
 * to ViewDataBinding, which builds the concrete binding. The layout has no bindable variables, so
 * callers work with the four public view fields directly.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;

public abstract class PopwindowDownUpListSelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  protected PopwindowDownUpListSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout popLayout, RecyclerView recycler, TextView tvCancel,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popLayout = popLayout;
    this.recycler = recycler;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopwindowDownUpListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so custom adapters registered for the app apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)}
   */
  @Deprecated
  @NonNull
  public static PopwindowDownUpListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With a null root nothing can be
    // attached.
    return ViewDataBinding.<PopwindowDownUpListSelectBinding>inflateInternal(inflater, R.layout.popwindow_down_up_list_select, root, attachToRoot, component);
  }

  @NonNull
  public static PopwindowDownUpListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, Object)}
   */
  @Deprecated
  @NonNull
  public static PopwindowDownUpListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<PopwindowDownUpListSelectBinding>inflateInternal(inflater, R.layout.popwindow_down_up_list_select, null, false, component);
  }

  public static PopwindowDownUpListSelectBinding bind(@NonNull View view) {
    // Wraps an already inflated view rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)}
   */
  @Deprecated
  public static PopwindowDownUpListSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the result is
    // cast to this type.
    return (PopwindowDownUpListSelectBinding)bind(component, view, R.layout.popwindow_down_up_list_select);
  }
}
