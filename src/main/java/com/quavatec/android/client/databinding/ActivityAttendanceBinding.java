/*
 * Declares the attendance screen binding, giving typed references to fourteen views of its layout
 * and two bindable values whose setters are left to a subclass. The two values are an
 * AttendanceRecord and a single AttendanceRecordListBean item. The protected constructor receives
 * each view from that subclass and stores it in the field of the same name. The static inflate and
 * bind overloads load activity_attendance or attach to a view inflated from it, and they add
 * DataBindingUtil's default component when none is given.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.AttendanceRecord;
import com.quavatec.android.client.view.RoundedImageView;

public abstract class ActivityAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivRankItem;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llRecord;

  /**
   * portrait and rivProfile are typed as the app's RoundedImageView, not as a plain ImageView.
   */
  @NonNull
  public final RoundedImageView portrait;

  @NonNull
  public final RoundedImageView rivProfile;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvStaffName;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Backing field for getAttendancRecord; null until the subclass setter stores a value.
   */
  @Bindable
  protected AttendanceRecord mAttendancRecord;

  /**
   * Holds one entry type nested in AttendanceRecord, kept apart from the whole record; null until
   * set.
   */
  @Bindable
  protected AttendanceRecord.AttendanceRecordListBean mAttendancItem;

  /**
   * Parameters follow the field order, and each view is stored unchanged; several share a type, so
   * an argument passed out of place lands in the wrong field without any error.
   */
  protected ActivityAttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinator, ImageView ivRank, ImageView ivRankItem, LinearLayout llItem, LinearLayout llRecord, RoundedImageView portrait, RoundedImageView rivProfile, TabLayout tabLayout, TextView time, TextView tvDate, TextView tvRank, TextView tvStaffName, TextView tvTitleName, ViewPager viewPager) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.ivRank = ivRank;
    this.ivRankItem = ivRankItem;
    this.llItem = llItem;
    this.llRecord = llRecord;
    this.portrait = portrait;
    this.rivProfile = rivProfile;
    this.tabLayout = tabLayout;
    this.time = time;
    this.tvDate = tvDate;
    this.tvRank = tvRank;
    this.tvStaffName = tvStaffName;
    this.tvTitleName = tvTitleName;
    this.viewPager = viewPager;
  }

  /**
   * getAttendancRecord returns mAttendancRecord, so an implementation has to store the record
   * there.
   */
  public abstract void setAttendancRecord(@Nullable AttendanceRecord attendancRecord);

  @Nullable
  public AttendanceRecord getAttendancRecord() {
    return mAttendancRecord;
  }

  /**
   * Likewise the item getter reads mAttendancItem, which the implementation has to write.
   */
  public abstract void setAttendancItem(@Nullable AttendanceRecord.AttendanceRecordListBean attendancItem);

  @Nullable
  public AttendanceRecord.AttendanceRecordListBean getAttendancItem() {
    return mAttendancItem;
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the activity_attendance layout id so inflateInternal builds the matching binding,
    // typed to this class.
    return ViewDataBinding.<ActivityAttendanceBinding>inflateInternal(inflater, R.layout.activity_attendance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachment off, the returned root stands alone until it is added to a
    // view tree.
    return ViewDataBinding.<ActivityAttendanceBinding>inflateInternal(inflater, R.layout.activity_attendance, null, false, component);
  }

  public static ActivityAttendanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttendanceBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for activity_attendance, and the cast narrows it to this type.
    return (ActivityAttendanceBinding)bind(component, view, R.layout.activity_attendance);
  }
}
