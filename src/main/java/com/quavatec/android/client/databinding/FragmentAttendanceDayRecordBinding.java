/*
 * Abstract binding for the fragment_attendance_day_record layout. It exposes a RecyclerView and a
 * SwipeRefreshLayout, and its view model variable is typed as AttendanceBaseFragment. All inflate
 * and bind overloads end in ViewDataBinding.inflateInternal or bind with that single layout id.
 * The subclass stores the variable and pushes its items into the list.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavatec.android.client.R;
import com.quavatec.android.client.fragment.AttendanceBaseFragment;

/**
 * CAUTION: Do not modify this file directly since it is generated. To
 * make changes, create a subclass of ViewDataBinding with the desired
 * modifications and ensure the superclass is of the form SuperClassName + Impl.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentAttendanceDayRecordBinding extends ViewDataBinding {
  /**
   * Filled with the variable's items on each rebind done by the subclass.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Located by id only. The subclass never sets its refreshing state, so that is left to calling
   * code.
   */
  @NonNull
  public final SwipeRefreshLayout refersh;

  /**
   * Observable property. It stays null until setViewModel runs, and getViewModel returns it as
   * stored.
   */
  @Bindable
  protected AttendanceBaseFragment mViewModel;

  protected FragmentAttendanceDayRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refersh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refersh = refersh;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind instead of updating the
   * list at once.
   */
  public abstract void setViewModel(@Nullable AttendanceBaseFragment viewModel);

  @Nullable
  public AttendanceBaseFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAttendanceDayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component for callers that supply none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAttendanceDayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new root is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentAttendanceDayRecordBinding>inflateInternal(inflater, R.layout.fragment_attendance_day_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAttendanceDayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAttendanceDayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root's layout parameters are not resolved against
    // any container.
    return ViewDataBinding.<FragmentAttendanceDayRecordBinding>inflateInternal(inflater, R.layout.fragment_attendance_day_record, null, false, component);
  }

  public static FragmentAttendanceDayRecordBinding bind(@NonNull View view) {
    // Binds a view tree inflated elsewhere from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAttendanceDayRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from fragment_attendance_day_record.
    return (FragmentAttendanceDayRecordBinding)bind(component, view, R.layout.fragment_attendance_day_record);
  }
}
