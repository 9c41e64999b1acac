/*
 * Declares the typed binding for R.layout.fragment_fr_cyclic, with seven views as public final
 * fields and one bindable click listener. The listener lives in mOnClickListener. It is read
 * through getOnClickListener and written only through the abstract setter, which
 * FragmentFrCyclicBindingImpl implements to record the change and request a rebind. The inflate
 * and bind overloads follow one chain: the short forms supply DataBindingUtil's default component
 * and the deprecated forms call inflateInternal or bind with the layout id.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class FragmentFrCyclicBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtName;

  @NonNull
  public final LinearLayout llCyclicContent;

  @NonNull
  public final RelativeLayout rlCyclicRank;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvValidDay;

  @NonNull
  public final TextView tvValidTime;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The subclass passes 0 as _localFieldCount because no observable fields are tracked, only the
   * plain listener variable.
   */
  protected FragmentFrCyclicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtName, LinearLayout llCyclicContent, RelativeLayout rlCyclicRank, TextView submit,
      TextView tvPeriod, TextView tvValidDay, TextView tvValidTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtName = edtName;
    this.llCyclicContent = llCyclicContent;
    this.rlCyclicRank = rlCyclicRank;
    this.submit = submit;
    this.tvPeriod = tvPeriod;
    this.tvValidDay = tvValidDay;
    this.tvValidTime = tvValidTime;
  }

  /**
   * Implementations must store the listener and schedule a rebind. Assigning the field directly
   * would leave the views holding the old listener.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentFrCyclicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFrCyclicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still provides layout parameters for the new view.
    return ViewDataBinding.<FragmentFrCyclicBinding>inflateInternal(inflater, R.layout.fragment_fr_cyclic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFrCyclicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFrCyclicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the inflated view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<FragmentFrCyclicBinding>inflateInternal(inflater, R.layout.fragment_fr_cyclic, null, false, component);
  }

  public static FragmentFrCyclicBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFrCyclicBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from fragment_fr_cyclic; the cast holds only then.
    return (FragmentFrCyclicBinding)bind(component, view, R.layout.fragment_fr_cyclic);
  }
}
