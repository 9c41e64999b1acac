/*
 * Exposes the seven views of the activity_terify layout as typed final fields, and provides static
 * factories that inflate or bind that layout. Among the fields are an EditText for the code and a
 * toolbar held only as a plain View. Callers use inflate when creating the view tree and bind when
 * a view from that layout already exists. Both paths return the concrete subclass, whose
 * constructor supplies the views in the parameter order declared here.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityTerifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView account;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView check;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final TextView problemVerify;

  /**
   * Typed as View, so callers must cast it before using anything specific to a toolbar.
   */
  @NonNull
  public final View toolbar;

  /**
   * The view parameters come in alphabetical field order, not layout order. The subclass must pass
   * its array slots in exactly this sequence, since each is assigned positionally.
   */
  protected ActivityTerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView account, TextView change, TextView check, EditText code, TextView getCode,
      TextView problemVerify, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.change = change;
    this.check = check;
    this.code = code;
    this.getCode = getCode;
    this.problemVerify = problemVerify;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTerifyBinding>inflateInternal(inflater, R.layout.activity_terify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and, through the two-argument overload, inflates detached with a
    // null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTerifyBinding>inflateInternal(inflater, R.layout.activity_terify, null, false, component);
  }

  public static ActivityTerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTerifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTerifyBinding)bind(component, view, R.layout.activity_terify);
  }
}
