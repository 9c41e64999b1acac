/*
 * Gives typed access to the email and phone radio buttons and their RadioGroup in
 * R.layout.layout_radio_register, and offers static ways to obtain the binding. Each overload that
 * takes no component fills in DataBindingUtil.getDefaultComponent() and forwards to its deprecated
 * twin. The inflate twins call ViewDataBinding.inflateInternal, and the bind twin calls
 * ViewDataBinding.bind, always with this one layout id. A concrete subclass finds the views and
 * passes them through the protected constructor.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class LayoutRadioRegisterBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton email;

  @NonNull
  public final RadioButton phone;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Subclasses pass the views they located, in this parameter order. The count of observed fields
   * goes unchanged to ViewDataBinding.
   */
  protected LayoutRadioRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton email, RadioButton phone, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.phone = phone;
    this.radioGroup = radioGroup;
  }

  @NonNull
  public static LayoutRadioRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller chooses the parent and whether to attach. Only the component is filled in here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRadioRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRadioRegisterBinding>inflateInternal(inflater, R.layout.layout_radio_register, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRadioRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRadioRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the caller gets back a root that no parent
    // holds.
    return ViewDataBinding.<LayoutRadioRegisterBinding>inflateInternal(inflater, R.layout.layout_radio_register, null, false, component);
  }

  public static LayoutRadioRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRadioRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from R.layout.layout_radio_register, the id passed
    // alongside it.
    return (LayoutRadioRegisterBinding)bind(component, view, R.layout.layout_radio_register);
  }
}
