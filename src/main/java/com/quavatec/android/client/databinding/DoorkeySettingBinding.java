/*
 * Abstract holder of typed references to forty views of the doorkey_setting layout, each a public
 * final field assigned once in the constructor. Callers get an instance from the static inflate
 * overloads, which inflate R.layout.doorkey_setting and return the concrete binding, or from bind
 * for a view already inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated component-taking forms. Every path
 * therefore ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.quavatec.android.client.R;

public abstract class DoorkeySettingBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only in the constructor, so its reference stays fixed for the
   * binding's life. Inflating the layout again produces a new binding with new references.
   */
  @NonNull
  public final CheckBox attendanceCb;

  @NonNull
  public final RelativeLayout autoLockRv;

  @NonNull
  public final TextView autoLockTv;

  @NonNull
  public final RelativeLayout clockRv;

  @NonNull
  public final TextView deleteKey;

  @NonNull
  public final RelativeLayout diagnosisRv;

  @NonNull
  public final CheckBox freezeLockCb;

  @NonNull
  public final RelativeLayout gatewayList;

  @NonNull
  public final RelativeLayout itemLockUpdate;

  @NonNull
  public final RelativeLayout itemPermissionImport;

  @NonNull
  public final ScrollView myScrollView;

  @NonNull
  public final RelativeLayout opendoorkeyNotifyRv;

  @NonNull
  public final RelativeLayout passcodeShowRv;

  @NonNull
  public final TextView remoteUnlockValue;

  @NonNull
  public final RelativeLayout rlAttendance;

  @NonNull
  public final RelativeLayout rlFreezeLock;

  @NonNull
  public final RelativeLayout rlLamp;

  @NonNull
  public final RelativeLayout rlLockAndUnlockSwitch;

  @NonNull
  public final RelativeLayout rlLockAudio;

  @NonNull
  public final RelativeLayout rlLockInfo;

  @NonNull
  public final RelativeLayout rlNb;

  @NonNull
  public final RelativeLayout rlPassageMode;

  @NonNull
  public final RelativeLayout rlPrivacyLock;

  @NonNull
  public final RelativeLayout rlRemoteUnlock;

  @NonNull
  public final RelativeLayout rlResetButton;

  @NonNull
  public final RelativeLayout rlTamperAlert;

  @NonNull
  public final RelativeLayout rlWirelessKeyboard;

  /**
   * Declared as androidx.legacy.widget.Space, and DoorkeySettingBindingImpl casts slot 7 to that
   * class. A view of any other class at that id makes construction fail with a ClassCastException.
   */
  @NonNull
  public final Space space1;

  /**
   * Declared only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvAutoLock;

  @NonNull
  public final TextView tvDisplayPasscode;

  @NonNull
  public final TextView tvFreezeLockInfo;

  @NonNull
  public final TextView tvLampTime;

  @NonNull
  public final TextView tvLockSound;

  @NonNull
  public final TextView tvPassageStatus;

  @NonNull
  public final TextView tvPrivacyLock;

  @NonNull
  public final TextView tvResetButton;

  @NonNull
  public final TextView tvTamperAlert;

  @NonNull
  public final CheckBox unlockRemindCb;

  @NonNull
  public final RelativeLayout uploadLog;

  /**
   * _localFieldCount is the number of observable fields the binding watches;
   * DoorkeySettingBindingImpl passes 0. The view parameters are in alphabetical order of field
   * name. Many of them share a type, so the subclass must pass its casts in exactly this order: a
   * swap would still compile but store the wrong view in a field.
   */
  protected DoorkeySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox attendanceCb, RelativeLayout autoLockRv, TextView autoLockTv, RelativeLayout clockRv,
      TextView deleteKey, RelativeLayout diagnosisRv, CheckBox freezeLockCb,
      RelativeLayout gatewayList, RelativeLayout itemLockUpdate, RelativeLayout itemPermissionImport,
      ScrollView myScrollView, RelativeLayout opendoorkeyNotifyRv, RelativeLayout passcodeShowRv,
      TextView remoteUnlockValue, RelativeLayout rlAttendance, RelativeLayout rlFreezeLock,
      RelativeLayout rlLamp, RelativeLayout rlLockAndUnlockSwitch, RelativeLayout rlLockAudio,
      RelativeLayout rlLockInfo, RelativeLayout rlNb, RelativeLayout rlPassageMode,
      RelativeLayout rlPrivacyLock, RelativeLayout rlRemoteUnlock, RelativeLayout rlResetButton,
      RelativeLayout rlTamperAlert, RelativeLayout rlWirelessKeyboard, Space space1, View toolbar,
      TextView tvAutoLock, TextView tvDisplayPasscode, TextView tvFreezeLockInfo,
      TextView tvLampTime, TextView tvLockSound, TextView tvPassageStatus, TextView tvPrivacyLock,
      TextView tvResetButton, TextView tvTamperAlert, CheckBox unlockRemindCb,
      RelativeLayout uploadLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendanceCb = attendanceCb;
    this.autoLockRv = autoLockRv;
    this.autoLockTv = autoLockTv;
    this.clockRv = clockRv;
    this.deleteKey = deleteKey;
    this.diagnosisRv = diagnosisRv;
    this.freezeLockCb = freezeLockCb;
    this.gatewayList = gatewayList;
    this.itemLockUpdate = itemLockUpdate;
    this.itemPermissionImport = itemPermissionImport;
    this.myScrollView = myScrollView;
    this.opendoorkeyNotifyRv = opendoorkeyNotifyRv;
    this.passcodeShowRv = passcodeShowRv;
    this.remoteUnlockValue = remoteUnlockValue;
    this.rlAttendance = rlAttendance;
    this.rlFreezeLock = rlFreezeLock;
    this.rlLamp = rlLamp;
    this.rlLockAndUnlockSwitch = rlLockAndUnlockSwitch;
    this.rlLockAudio = rlLockAudio;
    this.rlLockInfo = rlLockInfo;
    this.rlNb = rlNb;
    this.rlPassageMode = rlPassageMode;
    this.rlPrivacyLock = rlPrivacyLock;
    this.rlRemoteUnlock = rlRemoteUnlock;
    this.rlResetButton = rlResetButton;
    this.rlTamperAlert = rlTamperAlert;
    this.rlWirelessKeyboard = rlWirelessKeyboard;
    this.space1 = space1;
    this.toolbar = toolbar;
    this.tvAutoLock = tvAutoLock;
    this.tvDisplayPasscode = tvDisplayPasscode;
    this.tvFreezeLockInfo = tvFreezeLockInfo;
    this.tvLampTime = tvLampTime;
    this.tvLockSound = tvLockSound;
    this.tvPassageStatus = tvPassageStatus;
    this.tvPrivacyLock = tvPrivacyLock;
    this.tvResetButton = tvResetButton;
    this.tvTamperAlert = tvTamperAlert;
    this.unlockRemindCb = unlockRemindCb;
    this.uploadLog = uploadLog;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated layout is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static DoorkeySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for passing an explicit component. inflateInternal inflates R.layout.doorkey_setting and
   * returns the binding created for it.
   */
  @Deprecated
  @NonNull
  public static DoorkeySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DoorkeySettingBinding>inflateInternal(inflater, R.layout.doorkey_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root view has no container
   * layout parameters until it is added to one.
   */
  @NonNull
  public static DoorkeySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DoorkeySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DoorkeySettingBinding>inflateInternal(inflater, R.layout.doorkey_setting, null, false, component);
  }

  /**
   * For a view already inflated from doorkey_setting; uses the default component.
   */
  public static DoorkeySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind returns a ViewDataBinding, so the result is cast to this type. The view passed
   * in should be the root of a doorkey_setting layout.
   */
  @Deprecated
  public static DoorkeySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DoorkeySettingBinding)bind(component, view, R.layout.doorkey_setting);
  }
}
