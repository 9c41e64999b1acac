/*
 * Typed handle for the cyclic key period layout. It exposes the recycler list, the start and end
 * time and date rows with their text views, and a submit text view. There are no bindable
 * variables, so it only offers view references. Instances come from inflate, which builds
 * R.layout.activity_cyclic_key_period, or from bind, which wraps a view already inflated from that
 * layout.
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

public abstract class ActivityCyclicKeyPeriodBinding extends ViewDataBinding {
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
   * Stores each view exactly as passed; the subclass decides which inflated view fills each
   * parameter.
   */
  protected ActivityCyclicKeyPeriodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, RelativeLayout rlEndDate,
      RelativeLayout rlEndTime, RelativeLayout rlStartDate, RelativeLayout rlStartTime,
      TextView submit, TextView tvEndDate, TextView tvEndTime, TextView tvStartDate,
      TextView tvStartTime) {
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
  public static ActivityCyclicKeyPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated four-argument overload lets a
    // caller supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCyclicKeyPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot are passed through unchanged, so a null root leaves the result
    // detached.
    return ViewDataBinding.<ActivityCyclicKeyPeriodBinding>inflateInternal(inflater, 
            R.layout.activity_cyclic_key_period, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCyclicKeyPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCyclicKeyPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy.
    return ViewDataBinding.<ActivityCyclicKeyPeriodBinding>inflateInternal(inflater, R.layout.activity_cyclic_key_period, null, false, component);
  }

  public static ActivityCyclicKeyPeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCyclicKeyPeriodBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build for view, and the result is cast to
    // this type.
    return (ActivityCyclicKeyPeriodBinding)bind(component, view, R.layout.activity_cyclic_key_period);
  }
}
