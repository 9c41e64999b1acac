/*
 * Gives callers typed access to the receiver-info form: a radio group, a receiver EditText, a
 * transfer-info TextView, and two TextViews named move and next. It declares no bindable
 * variables, so callers read and write these views directly. The static factories inflate
 * activity_receiver_info or wrap an existing view, using DataBindingUtil's default component
 * unless one is given.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityReceiverInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView move;

  @NonNull
  public final TextView next;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final EditText receiver;

  @NonNull
  public final TextView tvTransferInfo;

  protected ActivityReceiverInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView move, TextView next, RadioGroup radioGroup, EditText receiver,
      TextView tvTransferInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes slots 4, 5, 1, 2, 3 in this parameter order, so move is slot 4 and next
    // is slot 5.
    this.move = move;
    this.next = next;
    this.radioGroup = radioGroup;
    this.receiver = receiver;
    this.tvTransferInfo = tvTransferInfo;
  }

  @NonNull
  public static ActivityReceiverInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReceiverInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_receiver_info through ViewDataBinding, passing the root and attach flag as
    // given.
    return ViewDataBinding.<ActivityReceiverInfoBinding>inflateInternal(inflater, R.layout.activity_receiver_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceiverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReceiverInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root.
    return ViewDataBinding.<ActivityReceiverInfoBinding>inflateInternal(inflater, R.layout.activity_receiver_info, null, false, component);
  }

  public static ActivityReceiverInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceiverInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_receiver_info.
    return (ActivityReceiverInfoBinding) bind(component, view, R.layout.activity_receiver_info);
  }
}
