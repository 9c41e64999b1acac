/*
 * Gives typed access to the clock, state and time text views of the per-user unlock record item
 * and to the OpenDoorRecord bound to it. The views are set once in the constructor and the record
 * lives in mRecord. setRecord is abstract, so the subclass decides how the record reaches the
 * views. Instances come from inflating R.layout.item_user_unlock_record or from wrapping an
 * existing view of that layout with bind.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.OpenDoorRecord;

public abstract class ItemUserUnlockRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView clock;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  /**
   * Last record given to setRecord; null until one is set.
   */
  @Bindable
  protected OpenDoorRecord mRecord;

  protected ItemUserUnlockRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clock, TextView state, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clock = clock;
    this.state = state;
    this.time = time;
  }

  public abstract void setRecord(@Nullable OpenDoorRecord record);

  @Nullable
  public OpenDoorRecord getRecord() {
    return mRecord;
  }

  @NonNull
  public static ItemUserUnlockRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserUnlockRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserUnlockRecordBinding>inflateInternal(inflater, R.layout.item_user_unlock_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserUnlockRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserUnlockRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<ItemUserUnlockRecordBinding>inflateInternal(inflater, R.layout.item_user_unlock_record, null, false, component);
  }

  public static ItemUserUnlockRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserUnlockRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for views inflated from item_user_unlock_record.
    return (ItemUserUnlockRecordBinding)bind(component, view, R.layout.item_user_unlock_record);
  }
}
