/*
 * Gives typed access to the four text views of the usage record list item and to the
 * FaceAuthUsageRecordObj shown in it. The views are fixed in the constructor and the record is
 * held in mRecord. setRecord is abstract, so the subclass can push the new record into the views.
 * Instances come from the inflate overloads, which build R.layout.item_usage_record, or from bind,
 * which wraps an existing view of that layout.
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
import com.quavatec.android.client.model.FaceAuthUsageRecordObj;

public abstract class ItemUsageRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFailure;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last record passed to setRecord; getRecord returns it as is, or null if none was
   * set.
   */
  @Bindable
  protected FaceAuthUsageRecordObj mRecord;

  protected ItemUsageRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate, TextView tvFailure, TextView tvReason, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvFailure = tvFailure;
    this.tvReason = tvReason;
    this.tvTitle = tvTitle;
  }

  public abstract void setRecord(@Nullable FaceAuthUsageRecordObj record);

  @Nullable
  public FaceAuthUsageRecordObj getRecord() {
    return mRecord;
  }

  @NonNull
  public static ItemUsageRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, while root and attachToRoot pass straight through.
    // With attachToRoot false, the view gets root's layout parameters but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUsageRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUsageRecordBinding>inflateInternal(inflater, R.layout.item_usage_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUsageRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUsageRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUsageRecordBinding>inflateInternal(inflater, R.layout.item_usage_record, null, false, component);
  }

  public static ItemUsageRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUsageRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared bind result, so the view must come from item_usage_record.
    return (ItemUsageRecordBinding)bind(component, view, R.layout.item_usage_record);
  }
}
