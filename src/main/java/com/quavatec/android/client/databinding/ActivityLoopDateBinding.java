/*
 * Holds the views of the activity_loop_date layout: a RecyclerView, four RelativeLayout rows for
 * start and end time and date, each with its TextView, and a submit TextView. No variables are
 * bindable, so the class only keeps these references. Static factories inflate the fixed layout or
 * wrap an existing root, and the short overloads supply DataBindingUtil's default component.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;

public abstract class ActivityLoopDateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlEndDate;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlStartDate;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Arguments are stored in the order given. The subclass must pass each view in its matching
   * position, because the four rows share one type and the five texts another, so a swap would
   * compile but point fields at the wrong views.
   */
  protected ActivityLoopDateBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, RelativeLayout rlEndDate, RelativeLayout rlEndTime, RelativeLayout rlStartDate, RelativeLayout rlStartTime, TextView submit, TextView tvEndDate, TextView tvEndTime, TextView tvStartDate, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rlEndDate = rlEndDate;
    this.rlEndTime = rlEndTime;
    this.rlStartDate = rlStartDate;
    this.rlStartTime = rlStartTime;
    this.submit = submit;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  @NonNull
  public static ActivityLoopDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoopDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed activity_loop_date layout into root, attaching only when attachToRoot is
    // true, and returns its binding.
    return ViewDataBinding.<ActivityLoopDateBinding>inflateInternal(inflater, R.layout.activity_loop_date, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoopDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that leaves the view detached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoopDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view, which the caller must add to a
    // window or container itself.
    return ViewDataBinding.<ActivityLoopDateBinding>inflateInternal(inflater, R.layout.activity_loop_date, null, false, component);
  }

  public static ActivityLoopDateBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoopDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view without inflating again; the view must be the root of
    // activity_loop_date for the cast to hold.
    return (ActivityLoopDateBinding)bind(component, view, R.layout.activity_loop_date);
  }
}
