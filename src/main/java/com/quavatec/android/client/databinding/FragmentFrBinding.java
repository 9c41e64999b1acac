/*
 * Declares the typed binding for R.layout.fragment_fr, exposing six views as public final fields
 * that the constructor sets once. Every inflate overload without a component argument forwards to
 * its deprecated twin with DataBindingUtil's default component. That twin calls inflateInternal
 * with the layout id. bind follows the same chain for a view that is already inflated.
 * FragmentFrBindingImpl supplies the actual view objects from its mapped bindings array.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class FragmentFrBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAddFr;

  @NonNull
  public final LinearLayout llUpdateValidity;

  @NonNull
  public final RelativeLayout rlNormalFr;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdatedValidity;

  @NonNull
  public final TextView tvValidity;

  /**
   * _localFieldCount is how many observable fields the base class tracks. The concrete binding
   * passes 0, and the six views arrive already cast in this parameter order.
   */
  protected FragmentFrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAddFr, LinearLayout llUpdateValidity, RelativeLayout rlNormalFr,
      TextView tvUpdate, TextView tvUpdatedValidity, TextView tvValidity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAddFr = llAddFr;
    this.llUpdateValidity = llUpdateValidity;
    this.rlNormalFr = rlNormalFr;
    this.tvUpdate = tvUpdate;
    this.tvUpdatedValidity = tvUpdatedValidity;
    this.tvValidity = tvValidity;
  }

  @NonNull
  public static FragmentFrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true the inflated tree is added to root, otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentFrBinding>inflateInternal(inflater, R.layout.fragment_fr, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false leaves the new view detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentFrBinding>inflateInternal(inflater, R.layout.fragment_fr, null, false, component);
  }

  public static FragmentFrBinding bind(@NonNull View view) {
    // Binds a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_fr so the binding found for that layout
    // id is of this type.
    return (FragmentFrBinding)bind(component, view, R.layout.fragment_fr);
  }
}
