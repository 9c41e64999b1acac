/*
 * Gives typed access to the activity_found_bong layout: a device list view, a text view named
 * empty and a text view named selectWristView. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an already inflated view. Overloads
 * lacking a component use DataBindingUtil's default. The class holds no bindable variables, so it
 * only carries view references.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityFoundBongBinding extends ViewDataBinding {
  @NonNull
  public final ListView deviceListview;

  @NonNull
  public final TextView empty;

  @NonNull
  public final TextView selectWristView;

  /**
   * The local field count is passed straight to the base class; the implementation passes 0
   * because nothing is observed.
   */
  protected ActivityFoundBongBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView deviceListview, TextView empty, TextView selectWristView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceListview = deviceListview;
    this.empty = empty;
    this.selectWristView = selectWristView;
  }

  @NonNull
  public static ActivityFoundBongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFoundBongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true the new hierarchy is added to it.
    return ViewDataBinding.<ActivityFoundBongBinding>inflateInternal(inflater, R.layout.activity_found_bong, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFoundBongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFoundBongBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent layout parameters.
    return ViewDataBinding.<ActivityFoundBongBinding>inflateInternal(inflater, R.layout.activity_found_bong, null, false, component);
  }

  public static ActivityFoundBongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFoundBongBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_found_bong hierarchy.
    return (ActivityFoundBongBinding)bind(component, view, R.layout.activity_found_bong);
  }
}
