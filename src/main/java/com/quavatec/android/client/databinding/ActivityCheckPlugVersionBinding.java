/*
 * Base type for the plug-version layout binding: it holds three id-found TextViews (title, update,
 * version) and offers static factories that inflate R.layout.activity_check_plug_version or bind a
 * view that already exists. Each overload without a component argument delegates with
 * DataBindingUtil.getDefaultComponent(), and the component overloads call the ViewDataBinding
 * helpers with this fixed layout id.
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

public abstract class ActivityCheckPlugVersionBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView update;

  @NonNull
  public final TextView version;

  /**
   * The views are assigned once here and never changed, and _localFieldCount is passed unchanged
   * to ViewDataBinding.
   */
  protected ActivityCheckPlugVersionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView update, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.update = update;
    this.version = version;
  }

  @NonNull
  public static ActivityCheckPlugVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckPlugVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true, and root may be null.
    return ViewDataBinding.<ActivityCheckPlugVersionBinding>inflateInternal(inflater, R.layout.activity_check_plug_version, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckPlugVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckPlugVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent and left unattached, so the caller adds it.
    return ViewDataBinding.<ActivityCheckPlugVersionBinding>inflateInternal(inflater, R.layout.activity_check_plug_version, null, false, component);
  }

  public static ActivityCheckPlugVersionBinding bind(@NonNull View view) {
    // The default component from DataBindingUtil is used when the caller supplies none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckPlugVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view came from activity_check_plug_version.
    return (ActivityCheckPlugVersionBinding)bind(component, view, R.layout.activity_check_plug_version);
  }
}
