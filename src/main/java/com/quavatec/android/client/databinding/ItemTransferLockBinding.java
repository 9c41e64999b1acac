/*
 * Holds the views and bindable values for the item_transfer_lock row. It exposes the checkbox and
 * image view directly and keeps a lock name string and a checked flag for a subclass to push into
 * the views. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_transfer_lock, and the shorter overloads fill in DataBindingUtil's default
 * component. The bind overloads wrap a view that has already been inflated. Getters only return
 * the stored fields; changing a value is left to the abstract setters.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ItemTransferLockBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imageView;

  /**
   * Read back by getLockname; only the subclass setter assigns it.
   */
  @Bindable
  protected String mLockname;

  /**
   * Boxed, so it can be null as well as true or false.
   */
  @Bindable
  protected Boolean mChecked;

  /**
   * The views arrive already located, so this constructor only stores them and hands
   * _localFieldCount to the superclass unchanged.
   */
  protected ItemTransferLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.imageView = imageView;
  }

  /**
   * The implementation must store the value and schedule a rebind, because the getter only reads
   * the field.
   */
  public abstract void setLockname(@Nullable String lockname);

  @Nullable
  public String getLockname() {
    return mLockname;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  @NonNull
  public static ItemTransferLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this ends in the same inflateInternal call as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTransferLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTransferLockBinding>inflateInternal(inflater, R.layout.item_transfer_lock, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTransferLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTransferLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is inflated without being attached to any
    // container.
    return ViewDataBinding.<ItemTransferLockBinding>inflateInternal(inflater, R.layout.item_transfer_lock, null, false, component);
  }

  public static ItemTransferLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransferLockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_transfer_lock layout.
    return (ItemTransferLockBinding)bind(component, view, R.layout.item_transfer_lock);
  }
}
