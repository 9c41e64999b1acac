/*
 * Gives typed access to the views of the door-key list item layout and creates bindings for it,
 * either by inflating R.layout.activity_doorkey_item or by attaching to a view already inflated
 * from it. The eight view fields are final and are set once by the constructor, which a concrete
 * subclass calls after locating the views. The overloads without a component add DataBindingUtil's
 * default component and forward to the deprecated overloads, which do the work through
 * ViewDataBinding.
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

public abstract class ActivityDoorkeyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView doorkeylistItemAdminTv;

  @NonNull
  public final TextView doorkeylistItemPowerTv;

  @NonNull
  public final TextView doorkeylistItemTimeTv;

  @NonNull
  public final TextView doornameTv;

  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvDueKey;

  @NonNull
  public final TextView tvRemoteUnlock;

  /**
   * Arguments come in field order, not layout order, so a subclass must pass each located view to
   * the matching parameter; every field is typed and final.
   */
  protected ActivityDoorkeyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView doorkeylistItemAdminTv, TextView doorkeylistItemPowerTv,
      TextView doorkeylistItemTimeTv, TextView doornameTv, LinearLayout rlItem, TextView tvDivider,
      TextView tvDueKey, TextView tvRemoteUnlock) {
    // _localFieldCount tells the base class how many observable sources this binding may register
    // listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.doorkeylistItemAdminTv = doorkeylistItemAdminTv;
    this.doorkeylistItemPowerTv = doorkeylistItemPowerTv;
    this.doorkeylistItemTimeTv = doorkeylistItemTimeTv;
    this.doornameTv = doornameTv;
    this.rlItem = rlItem;
    this.tvDivider = tvDivider;
    this.tvDueKey = tvDueKey;
    this.tvRemoteUnlock = tvRemoteUnlock;
  }

  @NonNull
  public static ActivityDoorkeyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDoorkeyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot true, the inflated item is added to that root; otherwise the
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityDoorkeyItemBinding>inflateInternal(inflater, R.layout.activity_doorkey_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoorkeyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDoorkeyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller gets a detached tree and must add it to a
    // parent itself.
    return ViewDataBinding.<ActivityDoorkeyItemBinding>inflateInternal(inflater, R.layout.activity_doorkey_item, null, false, component);
  }

  public static ActivityDoorkeyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoorkeyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_doorkey_item, since the base bind
    // looks up the binding for that layout id.
    return (ActivityDoorkeyItemBinding)bind(component, view, R.layout.activity_doorkey_item);
  }
}
