/*
 * Declares typed handles for the picture-select popup layout plus one bindable click-listener
 * variable. Its setter is abstract so the concrete binding can schedule a rebind when it changes.
 * getClickListener returns the last value set, or null before any set. The static inflate and bind
 * overloads build a binding for popwindow_down_up_pic_select, using DataBindingUtil's default
 * component when none is given.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class PopwindowDownUpPicSelectBinding extends ViewDataBinding {
  /**
   * Holds the listener the views receive on the next binding pass; subclasses write it in
   * setClickListener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhotograph;

  /**
   * Views arrive already resolved by the subclass; the base only stores them in its final fields.
   */
  protected PopwindowDownUpPicSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout popLayout, TextView tvAlbum, TextView tvCancel,
      TextView tvPhotograph) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popLayout = popLayout;
    this.tvAlbum = tvAlbum;
    this.tvCancel = tvCancel;
    this.tvPhotograph = tvPhotograph;
  }

  /**
   * A new listener reaches the three text views at the next binding pass, not at the moment it is
   * set.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns the stored field as is, so it gives null until a listener is set.
    return mClickListener;
  }

  @NonNull
  public static PopwindowDownUpPicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and keeps the caller's attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)}
   */
  @Deprecated
  @NonNull
  public static PopwindowDownUpPicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and creation of the concrete binding both happen inside
    // ViewDataBinding.inflateInternal, keyed by this layout id.
    return ViewDataBinding.<PopwindowDownUpPicSelectBinding>inflateInternal(inflater, R.layout.popwindow_down_up_pic_select, root, attachToRoot, component);
  }

  @NonNull
  public static PopwindowDownUpPicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, Object)}
   */
  @Deprecated
  @NonNull
  public static PopwindowDownUpPicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached here; the caller places the returned root view.
    return ViewDataBinding.<PopwindowDownUpPicSelectBinding>inflateInternal(inflater, R.layout.popwindow_down_up_pic_select, null, false, component);
  }

  public static PopwindowDownUpPicSelectBinding bind(@NonNull View view) {
    // Attaches a binding to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)}
   */
  @Deprecated
  public static PopwindowDownUpPicSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class for the given view, and the result is cast to this
    // type.
    return (PopwindowDownUpPicSelectBinding)bind(component, view, R.layout.popwindow_down_up_pic_select);
  }
}
