/*
 * Declares one public field for each view with an id in the fragment_sendpasswordforthree layout,
 * one for the included layout's binding, and the static inflate and bind entry points. A subclass
 * hands every view to the protected constructor, which stores them and registers the include as a
 * contained binding. inflate chooses the layout resource to build, and bind wraps a view that was
 * already inflated from it.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class FragmentSendpasswordforthreeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbPermanent;

  @NonNull
  public final RelativeLayout circleModeRl;

  @NonNull
  public final TextView circleModelTv;

  @NonNull
  public final TextView circleModelValue;

  @NonNull
  public final RelativeLayout endtimeRl;

  @NonNull
  public final TextView endtimeTextview;

  @NonNull
  public final TextView endttimeValueText;

  @NonNull
  public final TextView finish;

  @NonNull
  public final TextView genPasscode;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Its type is GenPasscodeLayoutBinding, which is a different include from the GenPasscodeBinding
   * used by the other send-password bindings.
   */
  @NonNull
  public final GenPasscodeLayoutBinding llGetPasscode;

  @NonNull
  public final LinearLayout llPeriod;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final RelativeLayout rlPermanent;

  @NonNull
  public final TextView share;

  @NonNull
  public final RelativeLayout starttimeRl;

  @NonNull
  public final TextView starttimeTextview;

  @NonNull
  public final TextView starttimeValueTextview;

  @NonNull
  public final TextView tvPasscode;

  /**
   * Nineteen views plus the include binding arrive in alphabetical order by field name. Eleven of
   * them are TextViews, so a swapped argument in the subclass would still compile but put the
   * wrong view in a field.
   */
  protected FragmentSendpasswordforthreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbPermanent, RelativeLayout circleModeRl,
      TextView circleModelTv, TextView circleModelValue, RelativeLayout endtimeRl,
      TextView endtimeTextview, TextView endttimeValueText, TextView finish, TextView genPasscode,
      TextView info, LinearLayout llContent, GenPasscodeLayoutBinding llGetPasscode,
      LinearLayout llPeriod, LinearLayout llSuccess, RelativeLayout rlPermanent, TextView share,
      RelativeLayout starttimeRl, TextView starttimeTextview, TextView starttimeValueTextview,
      TextView tvPasscode) {
    // The local field count comes from the subclass, and it must count the include so that changes
    // in the include reach this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPermanent = cbPermanent;
    this.circleModeRl = circleModeRl;
    this.circleModelTv = circleModelTv;
    this.circleModelValue = circleModelValue;
    this.endtimeRl = endtimeRl;
    this.endtimeTextview = endtimeTextview;
    this.endttimeValueText = endttimeValueText;
    this.finish = finish;
    this.genPasscode = genPasscode;
    this.info = info;
    this.llContent = llContent;
    this.llGetPasscode = llGetPasscode;
    // Registers the include as contained, so its rebind requests go through this binding.
    setContainedBinding(this.llGetPasscode);
    this.llPeriod = llPeriod;
    this.llSuccess = llSuccess;
    this.rlPermanent = rlPermanent;
    this.share = share;
    this.starttimeRl = starttimeRl;
    this.starttimeTextview = starttimeTextview;
    this.starttimeValueTextview = starttimeValueTextview;
    this.tvPasscode = tvPasscode;
  }

  @NonNull
  public static FragmentSendpasswordforthreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Passes the default DataBindingComponent on to the overload that takes a component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendpasswordforthreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.fragment_sendpasswordforthree under root and attaches the views only if
    // attachToParent is true.
    return ViewDataBinding.<FragmentSendpasswordforthreeBinding>inflateInternal(inflater, R.layout.fragment_sendpasswordforthree, root, attachToParent, component);
  }

  @NonNull
  public static FragmentSendpasswordforthreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendpasswordforthreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the views are returned unattached.
    return ViewDataBinding.<FragmentSendpasswordforthreeBinding>inflateInternal(inflater, R.layout.fragment_sendpasswordforthree, null, false, component);
  }

  public static FragmentSendpasswordforthreeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendpasswordforthreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from R.layout.fragment_sendpasswordforthree.
    return (FragmentSendpasswordforthreeBinding)bind(component, view, R.layout.fragment_sendpasswordforthree);
  }
}
