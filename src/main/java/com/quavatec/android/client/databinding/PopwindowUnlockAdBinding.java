/*
 * Declares typed handles for the five views of the popwindow_unlock_ad layout: two text views, two
 * image views and the popup container. There are no bindable variables, so callers fill these
 * views directly. The static inflate and bind overloads build the binding through ViewDataBinding
 * for this layout id. They pass DataBindingUtil's default component when no component is supplied.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class PopwindowUnlockAdBinding extends ViewDataBinding {
  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final TextView time;

  /**
   * Parameters arrive in alphabetical order rather than layout slot order; each is stored once in
   * a final field.
   */
  protected PopwindowUnlockAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView info, ImageView ivAd, ImageView ivCancel, LinearLayout popLayout, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.info = info;
    this.ivAd = ivAd;
    this.ivCancel = ivCancel;
    this.popLayout = popLayout;
    this.time = time;
  }

  @NonNull
  public static PopwindowUnlockAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component and the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)}
   */
  @Deprecated
  @NonNull
  public static PopwindowUnlockAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the matching concrete binding in one call.
    return ViewDataBinding.<PopwindowUnlockAdBinding>inflateInternal(inflater, R.layout.popwindow_unlock_ad, root, attachToRoot, component);
  }

  @NonNull
  public static PopwindowUnlockAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, Object)}
   */
  @Deprecated
  @NonNull
  public static PopwindowUnlockAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller must attach the returned root itself.
    return ViewDataBinding.<PopwindowUnlockAdBinding>inflateInternal(inflater, R.layout.popwindow_unlock_ad, null, false, component);
  }

  public static PopwindowUnlockAdBinding bind(@NonNull View view) {
    // Creates a binding for an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)}
   */
  @Deprecated
  public static PopwindowUnlockAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for the view, and the result is cast to this type.
    return (PopwindowUnlockAdBinding)bind(component, view, R.layout.popwindow_unlock_ad);
  }
}
