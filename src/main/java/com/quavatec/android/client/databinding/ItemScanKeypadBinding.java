/*
 * Typed holder for the item_scan_keypad layout: one tvSignal text view plus bindable name and
 * IsAdable values. The values are stored by abstract setters, which a subclass must implement so
 * that it can flag changes for refresh, and are read back through plain getters. Instances are
 * obtained from the static inflate and bind overloads, which use DataBindingUtil's default
 * component when none is passed.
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

public abstract class ItemScanKeypadBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSignal;

  /**
   * Name text to bind; may be null.
   */
  @Bindable
  protected String mName;

  /**
   * Boxed Boolean, so null is allowed in addition to true and false.
   */
  @Bindable
  protected Boolean mIsAdable;

  protected ItemScanKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSignal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSignal = tvSignal;
  }

  /**
   * Implementations store the value in mName and request a rebind.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Implementations store the value in mIsAdable and request a rebind.
   */
  public abstract void setIsAdable(@Nullable Boolean isAdable);

  @Nullable
  public Boolean getIsAdable() {
    return mIsAdable;
  }

  @NonNull
  public static ItemScanKeypadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScanKeypadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_scan_keypad; with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ItemScanKeypadBinding>inflateInternal(inflater, R.layout.item_scan_keypad, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScanKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScanKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view.
    return ViewDataBinding.<ItemScanKeypadBinding>inflateInternal(inflater, R.layout.item_scan_keypad, null, false, component);
  }

  public static ItemScanKeypadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScanKeypadBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from item_scan_keypad; the result is cast to this type.
    return (ItemScanKeypadBinding)bind(component, view, R.layout.item_scan_keypad);
  }
}
