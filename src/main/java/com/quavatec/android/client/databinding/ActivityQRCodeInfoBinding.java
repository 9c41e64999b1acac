/*
 * Gives callers typed access to the QR-code info layout: a cyclic-content LinearLayout, a validity
 * label, and TextViews for valid day and valid time. It also holds a bindable QRCodeObj. The
 * static factories inflate activity_q_r_code_info or wrap an existing view. The overloads without
 * a component fall back to DataBindingUtil's default component, and ActivityQRCodeInfoBindingImpl
 * supplies setQrCode.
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
import com.quavatec.android.client.model.QRCodeObj;

public abstract class ActivityQRCodeInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCyclicContent;

  @NonNull
  public final TextView textValidity;

  @NonNull
  public final TextView tvValidDay;

  @NonNull
  public final TextView tvValidTime;

  /**
   * Backing store for the qrCode variable. It is null until setQrCode runs, and getQrCode returns
   * it unchanged.
   */
  @Bindable
  protected QRCodeObj mQrCode;

  protected ActivityQRCodeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCyclicContent, TextView textValidity, TextView tvValidDay, TextView tvValidTime) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes these in slot order 3, 2, 4, 5, so the parameter order, not the slot
    // numbers, decides which view lands in which field.
    this.llCyclicContent = llCyclicContent;
    this.textValidity = textValidity;
    this.tvValidDay = tvValidDay;
    this.tvValidTime = tvValidTime;
  }

  /**
   * The implementation stores the object, sets dirty bit 0x1 and requests a rebind, so the name
   * reaches the view on the next executeBindings pass.
   */
  public abstract void setQrCode(@Nullable QRCodeObj qrCode);

  @Nullable
  public QRCodeObj getQrCode() {
    return mQrCode;
  }

  @NonNull
  public static ActivityQRCodeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQRCodeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Resolves the activity_q_r_code_info resource and lets ViewDataBinding build the concrete
    // binding for it.
    return ViewDataBinding.<ActivityQRCodeInfoBinding>inflateInternal(inflater, R.layout.activity_q_r_code_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQRCodeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQRCodeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view.
    return ViewDataBinding.<ActivityQRCodeInfoBinding>inflateInternal(inflater, R.layout.activity_q_r_code_info, null, false, component);
  }

  public static ActivityQRCodeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQRCodeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast requires that view to come from
    // activity_q_r_code_info.
    return (ActivityQRCodeInfoBinding) bind(component, view, R.layout.activity_q_r_code_info);
  }
}
