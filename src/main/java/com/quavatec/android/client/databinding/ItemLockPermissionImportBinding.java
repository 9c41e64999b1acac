/*
 * Declares the view handles and two bindable values for the item_lock_permission_import layout: a
 * name string and a nullable check flag. It also offers static ways to inflate that layout or
 * attach to an existing view. Callers get an instance from inflate or bind, then supply data
 * through setName and setCheck. The concrete subclass stores those values and turns them into view
 * updates; the getters here only return what was last set.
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

public abstract class ItemLockPermissionImportBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView ftvCheck;

  @NonNull
  public final TextView tvName;

  /**
   * Last value passed to setName; null until set, and read by the subclass when it rebinds.
   */
  @Bindable
  protected String mName;

  /**
   * Boxed so it can be null; the subclass treats null the same as false when picking the icon.
   */
  @Bindable
  protected Boolean mCheck;

  protected ItemLockPermissionImportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView ftvCheck, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ftvCheck = ftvCheck;
    this.tvName = tvName;
  }

  /**
   * The concrete subclass implements this: it stores the value, marks the name dirty and schedules
   * a rebind.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setCheck(@Nullable Boolean check);

  @Nullable
  public Boolean getCheck() {
    return mCheck;
  }

  /**
   * Uses the default binding component; root and attachToRoot have their usual LayoutInflater
   * meaning.
   */
  @NonNull
  public static ItemLockPermissionImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLockPermissionImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLockPermissionImportBinding>inflateInternal(inflater, R.layout.item_lock_permission_import, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLockPermissionImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLockPermissionImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLockPermissionImportBinding>inflateInternal(inflater, R.layout.item_lock_permission_import, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_lock_permission_import instead of inflating a new one.
   */
  public static ItemLockPermissionImportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLockPermissionImportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLockPermissionImportBinding)bind(component, view, R.layout.item_lock_permission_import);
  }
}
