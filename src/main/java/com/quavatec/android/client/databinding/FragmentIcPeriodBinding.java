/*
 * Declares the typed binding for R.layout.fragment_ic_period, with six views as public final
 * fields and a bindable click listener. The name field, the start and end rows with their time
 * texts, and the submit view are fixed at construction. The listener is held in mOnClickListener
 * and changed only through the abstract setter, which must also schedule a rebind. The short
 * inflate and bind overloads add DataBindingUtil's default component, and the deprecated ones call
 * inflateInternal or bind with the layout id.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class FragmentIcPeriodBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtName;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * A subclass must supply the views in exactly this parameter order, with 0 or more observable
   * fields as _localFieldCount.
   */
  protected FragmentIcPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtName, RelativeLayout rlEndTime, RelativeLayout rlStartTime, TextView submit,
      TextView tvEndTime, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtName = edtName;
    this.rlEndTime = rlEndTime;
    this.rlStartTime = rlStartTime;
    this.submit = submit;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Implementations are expected to store the listener and request a rebind so the views receive
   * it.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Null until a listener has been set.
    return mOnClickListener;
  }

  @NonNull
  public static FragmentIcPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIcPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root is used only for layout parameters.
    return ViewDataBinding.<FragmentIcPeriodBinding>inflateInternal(inflater, R.layout.fragment_ic_period, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIcPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIcPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root, so the view is left detached.
    return ViewDataBinding.<FragmentIcPeriodBinding>inflateInternal(inflater, R.layout.fragment_ic_period, null, false, component);
  }

  public static FragmentIcPeriodBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIcPeriodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only for a view inflated from fragment_ic_period.
    return (FragmentIcPeriodBinding)bind(component, view, R.layout.fragment_ic_period);
  }
}
