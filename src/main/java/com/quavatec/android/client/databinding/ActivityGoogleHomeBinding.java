/*
 * Holds typed references to the three id-bearing views of the activity_google_home layout: a
 * LinearLayout and two TextViews. The static inflate and bind methods all resolve to
 * R.layout.activity_google_home. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it explicitly.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityGoogleHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rlCode;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvCode;

  /**
   * Subclasses pass the views already cast in the order rlCode, submit, tvCode; the base
   * constructor stores the root and the count of watched fields.
   */
  protected ActivityGoogleHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rlCode, TextView submit, TextView tvCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCode = rlCode;
    this.submit = submit;
    this.tvCode = tvCode;
  }

  @NonNull
  public static ActivityGoogleHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoogleHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view only borrows root's layout params and is not added
    // to it.
    return ViewDataBinding.<ActivityGoogleHomeBinding>inflateInternal(inflater, R.layout.activity_google_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoogleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoogleHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached and the caller must add it to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityGoogleHomeBinding>inflateInternal(inflater, R.layout.activity_google_home, null, false, component);
  }

  public static ActivityGoogleHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoogleHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_google_home, the layout id
    // passed along.
    return (ActivityGoogleHomeBinding)bind(component, view, R.layout.activity_google_home);
  }
}
