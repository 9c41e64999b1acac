/*
 * Gives typed access to eight views of the activity_discovery layout: six TextViews and two
 * LinearLayouts. Each inflate overload creates the hierarchy from R.layout.activity_discovery, and
 * each bind overload attaches to a view already inflated from it. Both paths go through
 * ViewDataBinding helpers, and the concrete subclass supplies the views to the protected
 * constructor. The public fields are final and annotated non-null, so they are fixed once the
 * binding exists.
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

public abstract class ActivityDiscoveryBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityBicycleLock;

  @NonNull
  public final TextView activityDiscoryAdddoorkey;

  @NonNull
  public final TextView activityDiscoryCylinder;

  @NonNull
  public final TextView activityDiscoryPadlock;

  @NonNull
  public final TextView activityDiscoryParklock;

  @NonNull
  public final TextView activitySafeLock;

  /**
   * The container LinearLayout with id ll_all_lock.
   */
  @NonNull
  public final LinearLayout llAllLock;

  /**
   * Holds rl_remote_control. Despite the prefix, it is typed as a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlRemoteControl;

  /**
   * Arguments arrive in this order from the concrete subclass, which must match them one to one.
   * Passing two TextViews in swapped positions would compile and silently bind the wrong views.
   */
  protected ActivityDiscoveryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView activityBicycleLock, TextView activityDiscoryAdddoorkey, TextView activityDiscoryCylinder, TextView activityDiscoryPadlock, TextView activityDiscoryParklock, TextView activitySafeLock, LinearLayout llAllLock, LinearLayout rlRemoteControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBicycleLock = activityBicycleLock;
    this.activityDiscoryAdddoorkey = activityDiscoryAdddoorkey;
    this.activityDiscoryCylinder = activityDiscoryCylinder;
    this.activityDiscoryPadlock = activityDiscoryPadlock;
    this.activityDiscoryParklock = activityDiscoryParklock;
    this.activitySafeLock = activitySafeLock;
    this.llAllLock = llAllLock;
    this.rlRemoteControl = rlRemoteControl;
  }

  @NonNull
  public static ActivityDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. In that case attachToRoot has no effect and the caller must attach the
    // returned root.
    return ViewDataBinding.<ActivityDiscoveryBinding>inflateInternal(inflater, R.layout.activity_discovery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and no attach.
    return ViewDataBinding.<ActivityDiscoveryBinding>inflateInternal(inflater, R.layout.activity_discovery, null, false, component);
  }

  public static ActivityDiscoveryBinding bind(@NonNull View view) {
    // Binds using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscoveryBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a root view of activity_discovery. The helper returns the binding registered
    // for that layout, which is why the cast succeeds.
    return (ActivityDiscoveryBinding)bind(component, view, R.layout.activity_discovery);
  }
}
