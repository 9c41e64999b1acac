/*
 * Declares the typed views of the activity_transfer_confirm layout and two bindable inputs, a User
 * and a Boolean show flag, along with static factories that inflate or bind that layout. The
 * inputs are set through abstract setters. The subclass implements each setter to record a dirty
 * bit and schedule a rebind, while the getters here just return the stored fields. The constructor
 * fills the view fields once, from the views the subclass resolved, in the parameter order
 * declared here.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.User;
import com.quavatec.android.client.view.RoundedImageView;

public abstract class ActivityTransferConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeSendTo;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final TextView info;

  @NonNull
  public final RoundedImageView profile;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  /**
   * Holds the last value passed to setUser and is null until then. The subclass reads it when
   * filling the nickname and user id texts.
   */
  @Bindable
  protected User mUser;

  /**
   * A boxed Boolean, so it can be null. The subclass unboxes null as false, which hides the view
   * the flag drives.
   */
  @Bindable
  protected Boolean mShow;

  /**
   * Twelve views arrive here alphabetically by field name. The caller must match this order
   * exactly, because each slot is cast and assigned separately.
   */
  protected ActivityTransferConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView codeSendTo, EditText edit, TextView getCode, TextView info,
      RoundedImageView profile, View toolbar, TextView tv1, TextView tv2, TextView tv3, TextView tv4,
      TextView tv5, TextView tv6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeSendTo = codeSendTo;
    this.edit = edit;
    this.getCode = getCode;
    this.info = info;
    this.profile = profile;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
  }

  /**
   * The subclass also marks the user-dependent views dirty and requests a rebind, so the texts
   * change on the next binding pass rather than during this call.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setShow(@Nullable Boolean show);

  @Nullable
  public Boolean getShow() {
    // Returns the boxed value unchanged, so a caller must handle null rather than unbox it
    // directly.
    return mShow;
  }

  @NonNull
  public static ActivityTransferConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransferConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransferConfirmBinding>inflateInternal(inflater, R.layout.activity_transfer_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransferConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransferConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransferConfirmBinding>inflateInternal(inflater, R.layout.activity_transfer_confirm, null, false, component);
  }

  public static ActivityTransferConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransferConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTransferConfirmBinding)bind(component, view, R.layout.activity_transfer_confirm);
  }
}
