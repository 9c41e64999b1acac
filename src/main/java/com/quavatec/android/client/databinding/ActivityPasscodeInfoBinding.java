/*
 * Typed handle for the activity_passcode_info layout. Its public fields give direct access to the
 * layout's rows, text views, error view and toolbar, and one bindable field holds the
 * UserPasswordManager the screen shows. setPwdInfo is abstract, so a subclass decides how the
 * value reaches the views, while getPwdInfo returns the stored reference. The static inflate and
 * bind methods tie a binding to this one layout resource.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.UserPasswordManager;

public abstract class ActivityPasscodeInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView delete;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlPasscode;

  @NonNull
  public final RelativeLayout rlRecord;

  @NonNull
  public final RelativeLayout rlValidity;

  @NonNull
  public final TextView textPwd;

  @NonNull
  public final TextView textValidity;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvError;

  /**
   * Null until a subclass writes it; getPwdInfo returns exactly this field.
   */
  @Bindable
  protected UserPasswordManager mPwdInfo;

  /**
   * Protected; each view argument is stored unchanged in its matching public field.
   */
  protected ActivityPasscodeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delete, RelativeLayout rlName, RelativeLayout rlPasscode, RelativeLayout rlRecord,
      RelativeLayout rlValidity, TextView textPwd, TextView textValidity, View toolbar,
      TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.rlName = rlName;
    this.rlPasscode = rlPasscode;
    this.rlRecord = rlRecord;
    this.rlValidity = rlValidity;
    this.textPwd = textPwd;
    this.textValidity = textValidity;
    this.toolbar = toolbar;
    this.tvError = tvError;
  }

  /**
   * getPwdInfo reads mPwdInfo, so it reflects this call only if the subclass writes that field.
   */
  public abstract void setPwdInfo(@Nullable UserPasswordManager pwdInfo);

  @Nullable
  public UserPasswordManager getPwdInfo() {
    return mPwdInfo;
  }

  @NonNull
  public static ActivityPasscodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPasscodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPasscodeInfoBinding>inflateInternal(inflater, R.layout.activity_passcode_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasscodeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPasscodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityPasscodeInfoBinding>inflateInternal(inflater, R.layout.activity_passcode_info, null, false, component);
  }

  public static ActivityPasscodeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPasscodeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind to this layout's binding type.
    return (ActivityPasscodeInfoBinding)bind(component, view, R.layout.activity_passcode_info);
  }
}
