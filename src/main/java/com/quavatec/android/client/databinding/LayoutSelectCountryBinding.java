/*
 * Gives typed access to the city TextView and its enclosing RelativeLayout in
 * R.layout.layout_select_country. Each inflate or bind overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. The inflate twins
 * call ViewDataBinding.inflateInternal and the bind twin calls ViewDataBinding.bind with the
 * layout_select_country id. A concrete subclass locates the two views and supplies them through
 * the protected constructor, in the order city then rlCity.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class LayoutSelectCountryBinding extends ViewDataBinding {
  @NonNull
  public final TextView city;

  @NonNull
  public final RelativeLayout rlCity;

  /**
   * Parameter order here is city before rlCity. A subclass must pass its views in that order even
   * when its slot numbers differ.
   */
  protected LayoutSelectCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView city, RelativeLayout rlCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.city = city;
    this.rlCity = rlCity;
  }

  @NonNull
  public static LayoutSelectCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's parent and attach flag go through unchanged alongside the layout id.
    return ViewDataBinding.<LayoutSelectCountryBinding>inflateInternal(inflater, R.layout.layout_select_country, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, leaving the caller to place the returned root.
    return ViewDataBinding.<LayoutSelectCountryBinding>inflateInternal(inflater, R.layout.layout_select_country, null, false, component);
  }

  public static LayoutSelectCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from R.layout.layout_select_country, the id passed with
    // it.
    return (LayoutSelectCountryBinding)bind(component, view, R.layout.layout_select_country);
  }
}
