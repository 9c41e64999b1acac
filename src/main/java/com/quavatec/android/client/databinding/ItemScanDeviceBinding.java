/*
 * Typed holder for the item_scan_device layout: a FontTextView named image and the tvSignal text
 * view, plus two bindable values, a name String and an IsAdable Boolean. Both values are written
 * through abstract setters, so the concrete subclass can flag each one separately for refresh; the
 * getters return what was last stored. Instances come from the static inflate and bind overloads,
 * which use DataBindingUtil's default component when none is given.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.FontTextView;

public abstract class ItemScanDeviceBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView image;

  @NonNull
  public final TextView tvSignal;

  /**
   * Text for the row; may be null.
   */
  @Bindable
  protected String mName;

  /**
   * Boxed, so it can be null; the subclass treats null as false when setting visibility.
   */
  @Bindable
  protected Boolean mIsAdable;

  protected ItemScanDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView image, TextView tvSignal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.tvSignal = tvSignal;
  }

  /**
   * Implementations store the name and mark only the name's part of the view as dirty.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Implementations store the flag and mark only the visibility part as dirty.
   */
  public abstract void setIsAdable(@Nullable Boolean isAdable);

  @Nullable
  public Boolean getIsAdable() {
    return mIsAdable;
  }

  @NonNull
  public static ItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_scan_device and returns the concrete binding created for it.
    return ViewDataBinding.<ItemScanDeviceBinding>inflateInternal(inflater, R.layout.item_scan_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the root view.
    return ViewDataBinding.<ItemScanDeviceBinding>inflateInternal(inflater, R.layout.item_scan_device, null, false, component);
  }

  public static ItemScanDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScanDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from item_scan_device; the result is cast to this type.
    return (ItemScanDeviceBinding)bind(component, view, R.layout.item_scan_device);
  }
}
