/*
 * Abstract binding for the fragment_send_ekey layout. It holds public final references to the
 * layout's views and one nested binding for an included layout, plus two nullable Boolean values
 * that subclasses set and bind. The constructor only stores what a subclass passes in, in a fixed
 * parameter order, and links the nested binding. The static inflate and bind methods all lead to
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_send_ekey, using the default
 * binding component unless one is given.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.FontTextView;

public abstract class FragmentSendEkeyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activitySendEkey;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final CheckBox cbAuth;

  @NonNull
  public final CheckBox cbFaceAuth;

  @NonNull
  public final CheckBox cbRemoteUnlock;

  @NonNull
  public final TextView city;

  @NonNull
  public final ConstraintLayout clFaceAuth;

  @NonNull
  public final RelativeLayout endTimeRoot;

  @NonNull
  public final EditText etId;

  @NonNull
  public final FontTextView ftvTip;

  /**
   * This field is a binding object for an included layout, not a View. Callers reach the included
   * views through it.
   */
  @NonNull
  public final LayoutSendPasscodeSuccessBinding layoutSuccess;

  @NonNull
  public final LinearLayout llCyclic;

  @NonNull
  public final LinearLayout llCyclicContent;

  @NonNull
  public final LinearLayout llId;

  @NonNull
  public final LinearLayout llPeriod;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView oneTiemEkeyInfo;

  @NonNull
  public final ImageView peopleImage;

  @NonNull
  public final EditText receiverName;

  @NonNull
  public final RelativeLayout rlAuth;

  @NonNull
  public final RelativeLayout rlCity;

  @NonNull
  public final RelativeLayout rlCyclicRank;

  @NonNull
  public final RelativeLayout rlRemoteUnlock;

  @NonNull
  public final TextView sendekeySubmit;

  @NonNull
  public final RelativeLayout startTimeRoot;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFaceAuth;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvRemote;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvValidDay;

  @NonNull
  public final TextView tvValidTime;

  @Bindable
  protected Boolean mIsPermanent;

  /**
   * Same contract as mIsPermanent: nullable, written by the subclass setter and returned as is by
   * the getter.
   */
  @Bindable
  protected Boolean mIsSupportRemoteUnlock;

  /**
   * Arguments are taken by position, so a subclass must pass its cast views in exactly this order.
   * A swap of two same-typed views, for example two TextViews, would compile but bind the wrong
   * views. _localFieldCount goes to the base class as the number of observed local fields.
   */
  protected FragmentSendEkeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activitySendEkey, ImageView cancel, CheckBox cbAuth, CheckBox cbFaceAuth,
      CheckBox cbRemoteUnlock, TextView city, ConstraintLayout clFaceAuth, RelativeLayout endTimeRoot,
      EditText etId, FontTextView ftvTip, LayoutSendPasscodeSuccessBinding layoutSuccess,
      LinearLayout llCyclic, LinearLayout llCyclicContent, LinearLayout llId,
      LinearLayout llPeriod, EditText nameEdit, TextView oneTiemEkeyInfo, ImageView peopleImage,
      EditText receiverName, RelativeLayout rlAuth, RelativeLayout rlCity,
      RelativeLayout rlCyclicRank, RelativeLayout rlRemoteUnlock, TextView sendekeySubmit,
      RelativeLayout startTimeRoot, TextView tvEndTime, TextView tvFaceAuth, TextView tvPeriod,
      TextView tvRemote, TextView tvStartTime, TextView tvValidDay, TextView tvValidTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySendEkey = activitySendEkey;
    this.cancel = cancel;
    this.cbAuth = cbAuth;
    this.cbFaceAuth = cbFaceAuth;
    this.cbRemoteUnlock = cbRemoteUnlock;
    this.city = city;
    this.clFaceAuth = clFaceAuth;
    this.endTimeRoot = endTimeRoot;
    this.etId = etId;
    this.ftvTip = ftvTip;
    this.layoutSuccess = layoutSuccess;
    // Registers the included binding with this binding as its container, right after the field is
    // assigned.
    setContainedBinding(this.layoutSuccess);
    this.llCyclic = llCyclic;
    this.llCyclicContent = llCyclicContent;
    this.llId = llId;
    this.llPeriod = llPeriod;
    this.nameEdit = nameEdit;
    this.oneTiemEkeyInfo = oneTiemEkeyInfo;
    this.peopleImage = peopleImage;
    this.receiverName = receiverName;
    this.rlAuth = rlAuth;
    this.rlCity = rlCity;
    this.rlCyclicRank = rlCyclicRank;
    this.rlRemoteUnlock = rlRemoteUnlock;
    this.sendekeySubmit = sendekeySubmit;
    this.startTimeRoot = startTimeRoot;
    this.tvEndTime = tvEndTime;
    this.tvFaceAuth = tvFaceAuth;
    this.tvPeriod = tvPeriod;
    this.tvRemote = tvRemote;
    this.tvStartTime = tvStartTime;
    this.tvValidDay = tvValidDay;
    this.tvValidTime = tvValidTime;
  }

  /**
   * Abstract because the subclass must both store the value and schedule the view update. A null
   * argument is allowed.
   */
  public abstract void setIsPermanent(@Nullable Boolean isPermanent);

  @Nullable
  public Boolean getIsPermanent() {
    return mIsPermanent;
  }

  public abstract void setIsSupportRemoteUnlock(@Nullable Boolean isSupportRemoteUnlock);

  @Nullable
  public Boolean getIsSupportRemoteUnlock() {
    return mIsSupportRemoteUnlock;
  }

  /**
   * Uses the default binding component and, with attachToRoot true, also adds the inflated view to
   * root.
   */
  @NonNull
  public static FragmentSendEkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendEkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_send_ekey under root and returns it as this
    // binding type.
    return ViewDataBinding.<FragmentSendEkeyBinding>inflateInternal(inflater, R.layout.fragment_send_ekey, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendEkeyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout parameters are not taken from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendEkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the caller must add the returned root view
    // to the hierarchy itself.
    return ViewDataBinding.<FragmentSendEkeyBinding>inflateInternal(inflater, R.layout.fragment_send_ekey, null, false, component);
  }

  /**
   * Wraps a view that is already inflated.
   */
  public static FragmentSendEkeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendEkeyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_send_ekey.
    return (FragmentSendEkeyBinding)bind(component, view, R.layout.fragment_send_ekey);
  }
}
