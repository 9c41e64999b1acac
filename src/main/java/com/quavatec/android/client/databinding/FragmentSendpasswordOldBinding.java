/*
 * Declares one public field for each view with an id in the fragment_sendpassword_old layout, one
 * for the included passcode binding, and the static calls that create the binding. A subclass
 * passes each view to the protected constructor, which stores them and registers the include.
 * inflate builds the views from the layout resource, and bind wraps a view that was already
 * inflated from it.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class FragmentSendpasswordOldBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout edit;

  @NonNull
  public final TextView finish;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llContent;

  /**
   * This is the binding of the gen_passcode include, not a View; its views are reached through it.
   */
  @NonNull
  public final GenPasscodeBinding llGetPasscode;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView pwdType;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPasscode;

  /**
   * Parameters are in alphabetical order by field name. Several share a type, so the subclass must
   * pass views in exactly this order, because a swapped argument would still compile.
   */
  protected FragmentSendpasswordOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout edit, TextView finish, LinearLayout ll, LinearLayout llContent,
      GenPasscodeBinding llGetPasscode, LinearLayout llSuccess, EditText name, TextView pwdType,
      TextView share, TextView tvName, TextView tvPasscode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.finish = finish;
    this.ll = ll;
    this.llContent = llContent;
    this.llGetPasscode = llGetPasscode;
    // Registers the include as contained by this binding, so its rebind requests are handled
    // through this one.
    setContainedBinding(this.llGetPasscode);
    this.llSuccess = llSuccess;
    this.name = name;
    this.pwdType = pwdType;
    this.share = share;
    this.tvName = tvName;
    this.tvPasscode = tvPasscode;
  }

  @NonNull
  public static FragmentSendpasswordOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses the default DataBindingComponent that DataBindingUtil holds for the process.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendpasswordOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_sendpassword_old into root and attaches the views
    // only when attachToParent is true, then returns the matching binding.
    return ViewDataBinding.<FragmentSendpasswordOldBinding>inflateInternal(inflater, R.layout.fragment_sendpassword_old, root, attachToParent, component);
  }

  @NonNull
  public static FragmentSendpasswordOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendpasswordOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the new views are not attached to anything.
    return ViewDataBinding.<FragmentSendpasswordOldBinding>inflateInternal(inflater, R.layout.fragment_sendpassword_old, null, false, component);
  }

  public static FragmentSendpasswordOldBinding bind(@NonNull View view) {
    // Meant for a view that was already inflated from this layout, again using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendpasswordOldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.fragment_sendpassword_old.
    return (FragmentSendpasswordOldBinding)bind(component, view, R.layout.fragment_sendpassword_old);
  }
}
