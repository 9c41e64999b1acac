/*
 * Base binding for the fragment_remote_control_device layout, holding eleven final view
 * references. These are four LinearLayout views and four FontTextView views named for up, pause,
 * down and locking, plus text views for the lock name, auth and battery. Static factories inflate
 * or bind this layout and return the concrete subclass, which finds the views and passes them to
 * the protected constructor. The binding declares no variables, so it only gives typed access to
 * views.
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
import com.quavatec.android.client.customview.FontTextView;

/**
 * Abstract so that views are supplied only through a subclass constructor; callers use inflate or
 * bind.
 */
public abstract class FragmentRemoteControlDeviceBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView ftvDown;

  @NonNull
  public final FontTextView ftvLocking;

  @NonNull
  public final FontTextView ftvPause;

  @NonNull
  public final FontTextView ftvUp;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final LinearLayout llLocking;

  @NonNull
  public final LinearLayout llPause;

  @NonNull
  public final LinearLayout llUp;

  @NonNull
  public final TextView lockName;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvBattery;

  /**
   * Parameters are grouped by view type and then by name, not by layout slot, so the subclass must
   * pass its slots in this order.
   */
  protected FragmentRemoteControlDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView ftvDown, FontTextView ftvLocking, FontTextView ftvPause, FontTextView ftvUp,
      LinearLayout llDown, LinearLayout llLocking, LinearLayout llPause, LinearLayout llUp,
      TextView lockName, TextView tvAuth, TextView tvBattery) {
    // The parent is given the binding component, the root and the local field count before any
    // view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ftvDown = ftvDown;
    this.ftvLocking = ftvLocking;
    this.ftvPause = ftvPause;
    this.ftvUp = ftvUp;
    this.llDown = llDown;
    this.llLocking = llLocking;
    this.llPause = llPause;
    this.llUp = llUp;
    this.lockName = lockName;
    this.tvAuth = tvAuth;
    this.tvBattery = tvBattery;
  }

  @NonNull
  public static FragmentRemoteControlDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whichever component DataBindingUtil currently holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteControlDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the root is added to the parent and the binding is still
    // returned.
    return ViewDataBinding.<FragmentRemoteControlDeviceBinding>inflateInternal(inflater, R.layout.fragment_remote_control_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemoteControlDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteControlDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<FragmentRemoteControlDeviceBinding>inflateInternal(inflater, R.layout.fragment_remote_control_device, null, false, component);
  }

  public static FragmentRemoteControlDeviceBinding bind(@NonNull View view) {
    // Attaches to an already inflated root of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemoteControlDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's base binding type to this layout's class.
    return (FragmentRemoteControlDeviceBinding)bind(component, view, R.layout.fragment_remote_control_device);
  }
}
