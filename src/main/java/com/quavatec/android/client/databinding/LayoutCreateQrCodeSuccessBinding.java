/*
 * Gives typed access to the two text views of layout_create_qr_code_success, the finish and share
 * entries, with no bindable values. Callers use the fields directly, for example to attach click
 * handling. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_create_qr_code_success, and the shorter overloads supply DataBindingUtil's
 * default component. The bind overloads wrap a view that has already been inflated.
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

public abstract class LayoutCreateQrCodeSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView finish;

  @NonNull
  public final TextView tvShare;

  /**
   * The views arrive already located, so this constructor only stores them and hands
   * _localFieldCount to the superclass unchanged.
   */
  protected LayoutCreateQrCodeSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView finish, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finish = finish;
    this.tvShare = tvShare;
  }

  @NonNull
  public static LayoutCreateQrCodeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this ends in the same inflateInternal call as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCreateQrCodeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCreateQrCodeSuccessBinding>inflateInternal(inflater, R.layout.layout_create_qr_code_success, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCreateQrCodeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCreateQrCodeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the view without attaching it anywhere.
    return ViewDataBinding.<LayoutCreateQrCodeSuccessBinding>inflateInternal(inflater, R.layout.layout_create_qr_code_success, null, false, component);
  }

  public static LayoutCreateQrCodeSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCreateQrCodeSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_create_qr_code_success layout.
    return (LayoutCreateQrCodeSuccessBinding)bind(component, view, R.layout.layout_create_qr_code_success);
  }
}
