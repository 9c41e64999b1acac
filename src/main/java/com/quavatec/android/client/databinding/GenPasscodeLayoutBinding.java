/*
 * Abstract binding for a passcode entry layout that exposes two edit fields and the relative
 * layout around one of them. The subclass constructor fills these final fields once. The static
 * inflate overloads resolve to ViewDataBinding.inflateInternal and the bind overloads to
 * ViewDataBinding.bind, always with the same layout id. They differ only in the parent, attach
 * flag and binding component they pass.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class GenPasscodeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPasscode;

  @NonNull
  public final EditText name;

  @NonNull
  public final RelativeLayout rlPasscode;

  /**
   * The field order here must match the argument order the subclass uses when it casts views out
   * of its bindings array.
   */
  protected GenPasscodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPasscode, EditText name, RelativeLayout rlPasscode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPasscode = etPasscode;
    this.name = name;
    this.rlPasscode = rlPasscode;
  }

  @NonNull
  public static GenPasscodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GenPasscodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GenPasscodeLayoutBinding>inflateInternal(inflater, R.layout.gen_passcode_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GenPasscodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GenPasscodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the new root is returned detached and attaching it is left to the
    // caller.
    return ViewDataBinding.<GenPasscodeLayoutBinding>inflateInternal(inflater, R.layout.gen_passcode_layout, null, false, component);
  }

  public static GenPasscodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenPasscodeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Deprecated path that passes a caller-chosen component instead of the default one.
    return (GenPasscodeLayoutBinding)bind(component, view, R.layout.gen_passcode_layout);
  }
}
