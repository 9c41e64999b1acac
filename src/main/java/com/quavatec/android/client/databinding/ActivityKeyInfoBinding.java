/*
 * Declares typed handles for the key-info layout and one bindable UserEkeyManager variable. The
 * handles cover the face-auth and remote-unlock checkboxes, the row containers, and the validity
 * and sender text views. The static inflate and bind factories use R.layout.activity_key_info,
 * through inflateInternal or the base bind. They return a concrete subclass, which fills the final
 * fields through the protected constructor and implements setKeyInfo. Callers either inflate a new
 * view tree or attach to an existing one; both paths use the default DataBindingComponent unless
 * one is passed to a deprecated overload.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.UserEkeyManager;

public abstract class ActivityKeyInfoBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbFaceAuth;

  @NonNull
  public final CheckBox cbRemoteUnlock;

  @NonNull
  public final LinearLayout clFaceAuth;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout llCyclicContent;

  @NonNull
  public final LinearLayout rlId;

  @NonNull
  public final LinearLayout rlName;

  @NonNull
  public final LinearLayout rlRecord;

  @NonNull
  public final LinearLayout rlRemoteUnlock;

  @NonNull
  public final LinearLayout rlValidity;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final TextView textValidity;

  @NonNull
  public final TextView tvValidDay;

  @NonNull
  public final TextView tvValidTime;

  /**
   * Written by the subclass's setKeyInfo; getKeyInfo returns it as is, and it may be null.
   */
  @Bindable
  protected UserEkeyManager mKeyInfo;

  /**
   * Several parameters share a type, so a subclass must pass the views in exactly this order; a
   * swapped pair would still compile.
   */
  protected ActivityKeyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbFaceAuth, CheckBox cbRemoteUnlock, LinearLayout clFaceAuth, TextView delete, LinearLayout llCyclicContent, LinearLayout rlId, LinearLayout rlName, LinearLayout rlRecord, LinearLayout rlRemoteUnlock, LinearLayout rlValidity, TextView senderName, TextView textValidity, TextView tvValidDay, TextView tvValidTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFaceAuth = cbFaceAuth;
    this.cbRemoteUnlock = cbRemoteUnlock;
    this.clFaceAuth = clFaceAuth;
    this.delete = delete;
    this.llCyclicContent = llCyclicContent;
    this.rlId = rlId;
    this.rlName = rlName;
    this.rlRecord = rlRecord;
    this.rlRemoteUnlock = rlRemoteUnlock;
    this.rlValidity = rlValidity;
    this.senderName = senderName;
    this.textValidity = textValidity;
    this.tvValidDay = tvValidDay;
    this.tvValidTime = tvValidTime;
  }

  /**
   * The subclass in this package stores the value, sets its dirty bit and schedules a rebind; null
   * is accepted.
   */
  public abstract void setKeyInfo(@Nullable UserEkeyManager keyInfo);

  @Nullable
  public UserEkeyManager getKeyInfo() {
    return mKeyInfo;
  }

  @NonNull
  public static ActivityKeyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated tree, and attachToRoot decides whether that
    // tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKeyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityKeyInfoBinding>inflateInternal(inflater, R.layout.activity_key_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKeyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKeyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root takes no layout params from a container and stays
    // detached.
    return ViewDataBinding.<ActivityKeyInfoBinding>inflateInternal(inflater, R.layout.activity_key_info, null, false, component);
  }

  public static ActivityKeyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKeyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_key_info tree for the cast to the returned type to
    // hold.
    return (ActivityKeyInfoBinding)bind(component, view, R.layout.activity_key_info);
  }
}
