/*
 * Gives typed access to nine views of the doorkey_newkey_item layout: arcView, the doorkeyIcon
 * container, the fragment frame, the icLock and lockName texts, the lockBg and remoteUnlock
 * images, and the tvAuth and tvBattery texts. It declares no bindable variable, so every value
 * must be set on these fields directly. The inflate overloads build a new tree from the layout,
 * and bind wraps an item that is already inflated. Both go through the data binding library with
 * the item's layout id.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.MyArcView;

public abstract class DoorkeyNewkeyItemBinding extends ViewDataBinding {
  @NonNull
  public final MyArcView arcView;

  @NonNull
  public final RelativeLayout doorkeyIcon;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TextView icLock;

  @NonNull
  public final ImageView lockBg;

  @NonNull
  public final TextView lockName;

  @NonNull
  public final ImageView remoteUnlock;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvBattery;

  /**
   * Stores each view passed in by the concrete subclass; the fields are final, so a binding stays
   * tied to the tree it was created for.
   */
  protected DoorkeyNewkeyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyArcView arcView, RelativeLayout doorkeyIcon, FrameLayout fragment, TextView icLock,
      ImageView lockBg, TextView lockName, ImageView remoteUnlock, TextView tvAuth,
      TextView tvBattery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcView = arcView;
    this.doorkeyIcon = doorkeyIcon;
    this.fragment = fragment;
    this.icLock = icLock;
    this.lockBg = lockBg;
    this.lockName = lockName;
    this.remoteUnlock = remoteUnlock;
    this.tvAuth = tvAuth;
    this.tvBattery = tvBattery;
  }

  @NonNull
  public static DoorkeyNewkeyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil; with attachToRoot false, the caller is
    // responsible for adding the root to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DoorkeyNewkeyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DoorkeyNewkeyItemBinding>inflateInternal(inflater, R.layout.doorkey_newkey_item, root, attachToRoot, component);
  }

  @NonNull
  public static DoorkeyNewkeyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DoorkeyNewkeyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no layout params from a container until it is added to one.
    return ViewDataBinding.<DoorkeyNewkeyItemBinding>inflateInternal(inflater, R.layout.doorkey_newkey_item, null, false, component);
  }

  public static DoorkeyNewkeyItemBinding bind(@NonNull View view) {
    // For an item view already inflated from doorkey_newkey_item, for example one that a list
    // reuses.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DoorkeyNewkeyItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DoorkeyNewkeyItemBinding)bind(component, view, R.layout.doorkey_newkey_item);
  }
}
