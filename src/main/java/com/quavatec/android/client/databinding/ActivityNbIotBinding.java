/*
 * Declares the typed handle for the activity_nb_iot layout: three TextView references fixed at
 * construction, the bindable NbDeviceInfoObj behind them, and static factories that either inflate
 * the layout or wrap a view already inflated from it. Subclasses supply setNbData, which stores
 * into mNbData and schedules a rebind, while getNbData only returns that field. Each overload
 * without a component argument forwards to its deprecated twin with DataBindingUtil's default
 * component.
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
import com.quavatec.android.client.model.NbDeviceInfoObj;

public abstract class ActivityNbIotBinding extends ViewDataBinding {
  @NonNull
  public final TextView info;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvRssi;

  /**
   * Held here so getNbData can read it; only the subclass setter writes it, and it is null until
   * that setter runs.
   */
  @Bindable
  protected NbDeviceInfoObj mNbData;

  protected ActivityNbIotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView info, TextView submit, TextView tvRssi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.info = info;
    this.submit = submit;
    this.tvRssi = tvRssi;
  }

  public abstract void setNbData(@Nullable NbDeviceInfoObj nbData);

  @Nullable
  public NbDeviceInfoObj getNbData() {
    return mNbData;
  }

  @NonNull
  public static ActivityNbIotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNbIotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_nb_iot; root supplies layout parameters and, if attachToRoot is
    // true, receives the inflated tree.
    return ViewDataBinding.<ActivityNbIotBinding>inflateInternal(inflater, R.layout.activity_nb_iot, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNbIotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNbIotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityNbIotBinding>inflateInternal(inflater, R.layout.activity_nb_iot, null, false, component);
  }

  public static ActivityNbIotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNbIotBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_nb_iot and casts the result to this type.
    return (ActivityNbIotBinding) bind(component, view, R.layout.activity_nb_iot);
  }
}
