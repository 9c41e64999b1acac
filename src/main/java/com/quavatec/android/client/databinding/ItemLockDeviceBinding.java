/*
 * Declares the binding for the item_lock_device layout: a device-name text view, an image and an
 * add control, plus two bindable values, a lock name and an adding flag. The subclass implements
 * the setters, so each one stores its value, raises a dirty bit and requests a rebind. The getters
 * simply return the stored field. Static inflate and bind methods produce the binding from the
 * item_lock_device layout or from a view already inflated from it.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.FontTextView;

public abstract class ItemLockDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FontTextView listDeviceAdddevice;

  /**
   * Shown as the device name text; null leaves that text blank.
   */
  @Bindable
  protected String mLockName;

  /**
   * Decides whether the add control is shown; null counts as false and hides it.
   */
  @Bindable
  protected Boolean mIsAdable;

  protected ItemLockDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceName, ImageView image, FontTextView listDeviceAdddevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceName = deviceName;
    this.image = image;
    this.listDeviceAdddevice = listDeviceAdddevice;
  }

  /**
   * The implementation must flag the change and schedule a rebind, so the name text follows the
   * new value.
   */
  public abstract void setLockName(@Nullable String lockName);

  @Nullable
  public String getLockName() {
    return mLockName;
  }

  /**
   * As with setLockName, the implementation must flag and rebind so the visibility follows the new
   * value.
   */
  public abstract void setIsAdable(@Nullable Boolean isAdable);

  @Nullable
  public Boolean getIsAdable() {
    return mIsAdable;
  }

  @NonNull
  public static ItemLockDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLockDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLockDeviceBinding>inflateInternal(inflater, R.layout.item_lock_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLockDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLockDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLockDeviceBinding>inflateInternal(inflater, R.layout.item_lock_device, null, false, component);
  }

  /**
   * The view must come from item_lock_device; the result is cast to this type.
   */
  public static ItemLockDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLockDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLockDeviceBinding)bind(component, view, R.layout.item_lock_device);
  }
}
