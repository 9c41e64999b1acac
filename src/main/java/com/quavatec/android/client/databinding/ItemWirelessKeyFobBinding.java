/*
 * Gives typed access to the views of the wireless key fob list item: a FontTextView icon and text
 * views for status, battery, name and period. The only bound variable is the String mName. setName
 * is abstract, so a subclass decides how the name reaches the views, and getName reads it back.
 * Instances come from inflating R.layout.item_wireless_key_fob or from wrapping an existing view
 * of that layout with bind.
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

public abstract class ItemWirelessKeyFobBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView ivIcon;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeriod;

  /**
   * Holds the name last set; getName returns it, or null until a name is set.
   */
  @Bindable
  protected String mName;

  /**
   * The five views arrive already located and are stored unchanged. _localFieldCount goes to the
   * parent, which tracks that many observable fields.
   */
  protected ItemWirelessKeyFobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView ivIcon, TextView status, TextView tvBattery, TextView tvName,
      TextView tvPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.status = status;
    this.tvBattery = tvBattery;
    this.tvName = tvName;
    this.tvPeriod = tvPeriod;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static ItemWirelessKeyFobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, while root and attachToRoot keep their usual
    // LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWirelessKeyFobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWirelessKeyFobBinding>inflateInternal(inflater, R.layout.item_wireless_key_fob, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWirelessKeyFobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWirelessKeyFobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWirelessKeyFobBinding>inflateInternal(inflater, R.layout.item_wireless_key_fob, null, false, component);
  }

  public static ItemWirelessKeyFobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWirelessKeyFobBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared bind result, so the view must come from item_wireless_key_fob.
    return (ItemWirelessKeyFobBinding)bind(component, view, R.layout.item_wireless_key_fob);
  }
}
