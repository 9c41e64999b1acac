/*
 * Gives typed access to the activity_remote_unlock_switch layout through its state and submit text
 * views, plus static factories that either inflate the layout or attach to a view that is already
 * inflated. Every factory ends in ViewDataBinding.inflateInternal or bind with this layout's id,
 * and uses DataBindingUtil's default component when the caller gives none. This class is abstract,
 * so the object returned is an instance of a concrete subclass.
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

public abstract class ActivityRemoteUnlockSwitchBinding extends ViewDataBinding {
  @NonNull
  public final TextView state;

  @NonNull
  public final TextView submit;

  /**
   * Keeps the two text views handed over by the subclass; _localFieldCount tells the base class
   * how many observable fields the subclass will track.
   */
  protected ActivityRemoteUnlockSwitchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView state, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.state = state;
    this.submit = submit;
  }

  @NonNull
  public static ActivityRemoteUnlockSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one; with attachToRoot false, root
    // only supplies layout parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRemoteUnlockSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRemoteUnlockSwitchBinding>inflateInternal(inflater, R.layout.activity_remote_unlock_switch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemoteUnlockSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRemoteUnlockSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<ActivityRemoteUnlockSwitchBinding>inflateInternal(inflater, R.layout.activity_remote_unlock_switch, null, false, component);
  }

  public static ActivityRemoteUnlockSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRemoteUnlockSwitchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the base class can build the binding for view; the cast assumes
    // view was inflated from activity_remote_unlock_switch.
    return (ActivityRemoteUnlockSwitchBinding)bind(component, view, R.layout.activity_remote_unlock_switch);
  }
}
