/*
 * Holds typed references to the ivRank, portrait, time and tvRank views of the
 * attendance_rank_item layout, plus one bindable attendance record, and creates instances of that
 * layout. The inflate overloads build a new view tree, and bind wraps a row that is already
 * inflated. Both pass the layout id to the data binding library, which returns the concrete
 * subclass that fills the view fields. Records must go through the abstract setAttendRecord so the
 * subclass can flag and schedule a rebind.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.AttendanceRecord;
import com.quavatec.android.client.view.RoundedImageView;

public abstract class AttendanceRankItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final RoundedImageView portrait;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvRank;

  /**
   * Record last passed to setAttendRecord; it is null until one is set, and getAttendRecord
   * returns it as is.
   */
  @Bindable
  protected AttendanceRecord.AttendanceRecordListBean mAttendRecord;

  /**
   * The views arrive already found in the inflated tree, and the subclass passes the number of
   * observable slots it watches.
   */
  protected AttendanceRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRank, RoundedImageView portrait, TextView time, TextView tvRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRank = ivRank;
    this.portrait = portrait;
    this.time = time;
    this.tvRank = tvRank;
  }

  /**
   * Implementations must store the record and request a rebind; assigning mAttendRecord directly
   * would leave the views stale.
   */
  public abstract void setAttendRecord(@Nullable AttendanceRecord.AttendanceRecordListBean attendRecord);

  @Nullable
  public AttendanceRecord.AttendanceRecordListBean getAttendRecord() {
    return mAttendRecord;
  }

  @NonNull
  public static AttendanceRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttendanceRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttendanceRankItemBinding>inflateInternal(inflater, R.layout.attendance_rank_item, root, attachToRoot, component);
  }

  @NonNull
  public static AttendanceRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttendanceRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AttendanceRankItemBinding>inflateInternal(inflater, R.layout.attendance_rank_item, null, false, component);
  }

  public static AttendanceRankItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttendanceRankItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AttendanceRankItemBinding)bind(component, view, R.layout.attendance_rank_item);
  }
}
