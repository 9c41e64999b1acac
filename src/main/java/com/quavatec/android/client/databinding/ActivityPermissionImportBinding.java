/*
 * Typed binding for activity_permission_import, holding two id-bearing TextViews and two bindable
 * values, an int progress and a boolean failed. Subclasses implement both setters, which store
 * into mProgress and mFailed and schedule a rebind. The getters only return those fields, so
 * before any setter runs they report 0 and false. Static inflate and bind overloads create or
 * attach the binding, and the ones without a component forward to their deprecated twins with
 * DataBindingUtil's default component.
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

public abstract class ActivityPermissionImportBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDetailProgress;

  @NonNull
  public final TextView tvStatus;

  /**
   * Starts at 0; the implementation writes it to a progress bar and to a label as a percentage.
   */
  @Bindable
  protected int mProgress;

  /**
   * Starts false; the implementation uses it only to show or hide a failure text.
   */
  @Bindable
  protected boolean mFailed;

  protected ActivityPermissionImportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDetailProgress, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDetailProgress = tvDetailProgress;
    this.tvStatus = tvStatus;
  }

  public abstract void setProgress(int progress);

  public int getProgress() {
    return mProgress;
  }

  public abstract void setFailed(boolean failed);

  public boolean getFailed() {
    return mFailed;
  }

  @NonNull
  public static ActivityPermissionImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPermissionImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, only when attachToRoot is true, receives the inflated
    // tree.
    return ViewDataBinding.<ActivityPermissionImportBinding>inflateInternal(inflater, R.layout.activity_permission_import, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPermissionImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityPermissionImportBinding>inflateInternal(inflater, R.layout.activity_permission_import, null, false, component);
  }

  public static ActivityPermissionImportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionImportBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_permission_import and casts the result to this
    // type.
    return (ActivityPermissionImportBinding) bind(component, view, R.layout.activity_permission_import);
  }
}
