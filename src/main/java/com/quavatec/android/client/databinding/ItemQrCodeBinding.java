/*
 * Gives typed access to the date, name and status text views of item_qr_code, plus the static ways
 * to create the binding. inflate builds a new item from the layout, optionally attached to a
 * parent. bind wraps a view already inflated from it. The overloads without a component pass the
 * default one to their deprecated twins.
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

public abstract class ItemQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * The views come from the subclass's mapped array; the fields are final and set once here.
   */
  protected ItemQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate, TextView tvName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the item.
   */
  @NonNull
  public static ItemQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQrCodeBinding>inflateInternal(inflater, R.layout.item_qr_code, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the item gets no layout parameters from a container.
   */
  @NonNull
  public static ItemQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemQrCodeBinding>inflateInternal(inflater, R.layout.item_qr_code, null, false, component);
  }

  /**
   * The view must come from item_qr_code; the result is cast to this type.
   */
  public static ItemQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemQrCodeBinding)bind(component, view, R.layout.item_qr_code);
  }
}
