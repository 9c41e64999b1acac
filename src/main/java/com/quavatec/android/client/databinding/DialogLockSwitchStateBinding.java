/*
 * Gives typed access to fifteen views of the dialog_lock_switch_state layout: the door and lock
 * sections with their status views, the status and loading containers, the progress bar, the icon,
 * the info and state texts, and cancel. The layout declares no bindable variable, so any text,
 * visibility or listener must be set on these fields directly. The inflate overloads and bind pass
 * the layout id to the data binding library, which returns the concrete subclass that supplies the
 * views.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.FontTextView;

public abstract class DialogLockSwitchStateBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView cancel;

  @NonNull
  public final ConstraintLayout clDoor;

  @NonNull
  public final ConstraintLayout clLock;

  @NonNull
  public final FontTextView ftvDoorStatus;

  @NonNull
  public final FontTextView ftvLockStatus;

  @NonNull
  public final FontTextView icon;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDoor;

  @NonNull
  public final TextView tvDoorStatus;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvLockStatus;

  @NonNull
  public final TextView tvState;

  /**
   * All fifteen views must be non-null, and the subclass passes them in this parameter order, so
   * any change to the order here must be matched by the casts in the subclass.
   */
  protected DialogLockSwitchStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontTextView cancel, ConstraintLayout clDoor, ConstraintLayout clLock,
      FontTextView ftvDoorStatus, FontTextView ftvLockStatus, FontTextView icon,
      LinearLayout llLoading, LinearLayout llStatus, ProgressBar progressBar, TextView tvDoor,
      TextView tvDoorStatus, TextView tvInfo, TextView tvLock, TextView tvLockStatus,
      TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.clDoor = clDoor;
    this.clLock = clLock;
    this.ftvDoorStatus = ftvDoorStatus;
    this.ftvLockStatus = ftvLockStatus;
    this.icon = icon;
    this.llLoading = llLoading;
    this.llStatus = llStatus;
    this.progressBar = progressBar;
    this.tvDoor = tvDoor;
    this.tvDoorStatus = tvDoorStatus;
    this.tvInfo = tvInfo;
    this.tvLock = tvLock;
    this.tvLockStatus = tvLockStatus;
    this.tvState = tvState;
  }

  @NonNull
  public static DialogLockSwitchStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload below with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLockSwitchStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates dialog_lock_switch_state, whatever the caller's context, and returns the
    // binding the library creates for it.
    return ViewDataBinding.<DialogLockSwitchStateBinding>inflateInternal(inflater, R.layout.dialog_lock_switch_state, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLockSwitchStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLockSwitchStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<DialogLockSwitchStateBinding>inflateInternal(inflater, R.layout.dialog_lock_switch_state, null, false, component);
  }

  public static DialogLockSwitchStateBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of building a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLockSwitchStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLockSwitchStateBinding)bind(component, view, R.layout.dialog_lock_switch_state);
  }
}
