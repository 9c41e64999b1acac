/*
 * Abstract binding for the fragment_sendpassword layout. It holds eleven public final references
 * to its views, one of which, llGetPasscode, is the binding of an included layout. It declares no
 * bindable variables. The constructor stores the references a subclass passes in, in a fixed
 * order, and links the nested binding. The static inflate and bind methods use
 * R.layout.fragment_sendpassword, with the default binding component unless one is given.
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
import com.quavatec.android.client.widgets.wheel.WheelView;

public abstract class FragmentSendpasswordBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout edit;

  @NonNull
  public final TextView finish;

  @NonNull
  public final WheelView idQuantity;

  @NonNull
  public final WheelView idUnit;

  @NonNull
  public final LinearLayout llContent;

  /**
   * This is a binding object for an included layout, not a View. The views inside it are reached
   * through its own fields.
   */
  @NonNull
  public final GenPasscodeBinding llGetPasscode;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPasscode;

  /**
   * Arguments are assigned by position, so a subclass must pass its views in this exact order. Two
   * views of the same type given in swapped order would compile but bind the wrong views.
   */
  protected FragmentSendpasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout edit, TextView finish, WheelView idQuantity, WheelView idUnit,
      LinearLayout llContent, GenPasscodeBinding llGetPasscode, LinearLayout llSuccess,
      EditText name, TextView share, TextView tvName, TextView tvPasscode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.finish = finish;
    this.idQuantity = idQuantity;
    this.idUnit = idUnit;
    this.llContent = llContent;
    this.llGetPasscode = llGetPasscode;
    // Links the included binding to this one as its container, right after the field is set.
    setContainedBinding(this.llGetPasscode);
    this.llSuccess = llSuccess;
    this.name = name;
    this.share = share;
    this.tvName = tvName;
    this.tvPasscode = tvPasscode;
  }

  @NonNull
  public static FragmentSendpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_sendpassword under root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentSendpasswordBinding>inflateInternal(inflater, R.layout.fragment_sendpassword, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentSendpasswordBinding>inflateInternal(inflater, R.layout.fragment_sendpassword, null, false, component);
  }

  public static FragmentSendpasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendpasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.fragment_sendpassword.
    return (FragmentSendpasswordBinding)bind(component, view, R.layout.fragment_sendpassword);
  }
}
