/*
 * Typed binding for fragment_attendance_month_record exposing a RecyclerView, a SwipeRefreshLayout
 * named refersh and one bindable variable. The variable is called viewModel but typed
 * AttendanceBaseFragment, so the fragment instance itself is bound and its items list fills the
 * RecyclerView. The concrete subclass implements setViewModel and the rebind. The static inflate
 * and bind overloads all resolve this layout id through ViewDataBinding.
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

public abstract class FragmentAttendanceMonthRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Exposed for direct use; the subclass binds no expression to it, so refresh state is changed
   * only through this field.
   */
  @NonNull
  public final SwipeRefreshLayout refersh;

  /**
   * Holds the bound fragment for getViewModel; set it through setViewModel so the dirty bit and
   * rebind follow.
   */
  @Bindable
  protected AttendanceBaseFragment mViewModel;

  protected FragmentAttendanceMonthRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refersh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refersh = refersh;
  }

  /**
   * Accepts null, which gives the list null items on the next pass.
   */
  public abstract void setViewModel(@Nullable AttendanceBaseFragment viewModel);

  @Nullable
  public AttendanceBaseFragment getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot controls whether the view joins root.
   */
  @NonNull
  public static FragmentAttendanceMonthRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAttendanceMonthRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAttendanceMonthRecordBinding>inflateInternal(inflater, R.layout.fragment_attendance_month_record, root, attachToRoot, component);
  }

  /**
   * Inflates unattached, so the caller must place getRoot() itself.
   */
  @NonNull
  public static FragmentAttendanceMonthRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAttendanceMonthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAttendanceMonthRecordBinding>inflateInternal(inflater, R.layout.fragment_attendance_month_record, null, false, component);
  }

  /**
   * The deprecated overload casts the result, so the view must come from
   * fragment_attendance_month_record.
   */
  public static FragmentAttendanceMonthRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAttendanceMonthRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAttendanceMonthRecordBinding)bind(component, view, R.layout.fragment_attendance_month_record);
  }
}
