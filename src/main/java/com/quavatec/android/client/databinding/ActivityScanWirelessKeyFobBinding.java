/*
 * Gives typed access to the activity_scan_wireless_key_fob layout: a RecyclerView field plus a
 * bindable view-model slot, with static factories that either inflate the layout or bind a view
 * that is already inflated. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their component-taking twins, which hand the layout id
 * to ViewDataBinding so the concrete subclass is built. The subclass must implement setViewModel,
 * and getViewModel only reads back the protected field that setter writes.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.vm.ScanWirelessKeyFobViewModel;

public abstract class ActivityScanWirelessKeyFobBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ScanWirelessKeyFobViewModel mViewModel;

  protected ActivityScanWirelessKeyFobBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ScanWirelessKeyFobViewModel viewModel);

  @Nullable
  public ScanWirelessKeyFobViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityScanWirelessKeyFobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanWirelessKeyFobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding created for this layout id; with attachToRoot false, root only
    // supplies layout params to the inflated view.
    return ViewDataBinding.<ActivityScanWirelessKeyFobBinding>inflateInternal(inflater, R.layout.activity_scan_wireless_key_fob, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanWirelessKeyFobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanWirelessKeyFobBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanWirelessKeyFobBinding>inflateInternal(inflater, R.layout.activity_scan_wireless_key_fob, null, false, component);
  }

  public static ActivityScanWirelessKeyFobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanWirelessKeyFobBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_scan_wireless_key_fob, since bind maps
    // the view's tree against that layout.
    return (ActivityScanWirelessKeyFobBinding) bind(component, view, R.layout.activity_scan_wireless_key_fob);
  }
}
