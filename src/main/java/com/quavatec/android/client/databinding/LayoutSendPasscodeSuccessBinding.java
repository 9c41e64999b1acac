/*
 * Gives typed access to four views of R.layout.layout_send_passcode_success: the finish TextView,
 * the llSuccess container and two notice TextViews. Each inflate or bind overload that lacks a
 * component argument fills in DataBindingUtil.getDefaultComponent() and forwards to its deprecated
 * twin. The inflate twins call ViewDataBinding.inflateInternal and the bind twin calls
 * ViewDataBinding.bind, always with the layout_send_passcode_success id. A concrete subclass finds
 * the views and passes them to the protected constructor in the order finish, llSuccess,
 * tvTextNotify, tvWechatNotify.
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

public abstract class LayoutSendPasscodeSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView finish;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView tvTextNotify;

  @NonNull
  public final TextView tvWechatNotify;

  /**
   * The views are stored in the order given. The observed-field count goes to ViewDataBinding
   * unchanged.
   */
  protected LayoutSendPasscodeSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView finish, LinearLayout llSuccess, TextView tvTextNotify, TextView tvWechatNotify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finish = finish;
    this.llSuccess = llSuccess;
    this.tvTextNotify = tvTextNotify;
    this.tvWechatNotify = tvWechatNotify;
  }

  @NonNull
  public static LayoutSendPasscodeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is filled in. The parent and attach choice remain the caller's.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSendPasscodeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSendPasscodeSuccessBinding>inflateInternal(inflater, R.layout.layout_send_passcode_success, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSendPasscodeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSendPasscodeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root belongs to no parent until the caller adds
    // it.
    return ViewDataBinding.<LayoutSendPasscodeSuccessBinding>inflateInternal(inflater, R.layout.layout_send_passcode_success, null, false, component);
  }

  public static LayoutSendPasscodeSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSendPasscodeSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from
    // R.layout.layout_send_passcode_success.
    return (LayoutSendPasscodeSuccessBinding)bind(component, view, R.layout.layout_send_passcode_success);
  }
}
