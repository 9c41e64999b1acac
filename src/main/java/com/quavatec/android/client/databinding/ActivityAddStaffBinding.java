/*
 * Gives typed access to the thirteen views of the add-staff screen: two edit texts, a radio group,
 * two radio buttons, three linear layouts and five text views. Construction goes through the
 * inflate and bind overloads. Those without a component fetch the default component and forward to
 * the deprecated ones, which pass the layout id to the base class. The concrete subclass then
 * finds every view and hands it to the protected constructor in parameter order.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityAddStaffBinding extends ViewDataBinding {
  /**
   * content and name are the two editable fields; their text must be read from the views directly,
   * since this binding declares no variables.
   */
  @NonNull
  public final EditText content;

  @NonNull
  public final LinearLayout llMethod;

  @NonNull
  public final LinearLayout llSelectMethod;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView operate;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbHave;

  @NonNull
  public final RadioButton rbNone;

  @NonNull
  public final LinearLayout rlSelectWay;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvSelectMethod;

  @NonNull
  public final TextView tvWay;

  /**
   * Parameters arrive in alphabetical field order, not screen order, so the subclass must pass
   * each view at the matching position or a wrong view lands in a field of the same type.
   */
  protected ActivityAddStaffBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText content, LinearLayout llMethod, LinearLayout llSelectMethod, EditText name, TextView operate, RadioGroup radioGroup, RadioButton rbHave, RadioButton rbNone, LinearLayout rlSelectWay, TextView submit, TextView tvMethod, TextView tvSelectMethod, TextView tvWay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.llMethod = llMethod;
    this.llSelectMethod = llSelectMethod;
    this.name = name;
    this.operate = operate;
    this.radioGroup = radioGroup;
    this.rbHave = rbHave;
    this.rbNone = rbNone;
    this.rlSelectWay = rlSelectWay;
    this.submit = submit;
    this.tvMethod = tvMethod;
    this.tvSelectMethod = tvSelectMethod;
    this.tvWay = tvWay;
  }

  @NonNull
  public static ActivityAddStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the views join root, yet the returned value is still this binding.
    return ViewDataBinding.<ActivityAddStaffBinding>inflateInternal(inflater, R.layout.activity_add_staff, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Nothing is attached, so the caller adds getRoot() to a container.
    return ViewDataBinding.<ActivityAddStaffBinding>inflateInternal(inflater, R.layout.activity_add_staff, null, false, component);
  }

  public static ActivityAddStaffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddStaffBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the add-staff layout.
    return (ActivityAddStaffBinding)bind(component, view, R.layout.activity_add_staff);
  }
}
