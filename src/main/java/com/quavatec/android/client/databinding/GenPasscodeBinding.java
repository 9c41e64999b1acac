/*
 * Abstract binding for the passcode layout that exposes its one text view and offers static
 * factories. Each inflate overload funnels into ViewDataBinding.inflateInternal with that layout
 * id, and each bind overload into ViewDataBinding.bind. Because the class is abstract, callers
 * always receive a concrete subclass.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class GenPasscodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView genPasscode;

  protected GenPasscodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView genPasscode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genPasscode = genPasscode;
  }

  @NonNull
  public static GenPasscodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GenPasscodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GenPasscodeBinding>inflateInternal(inflater, R.layout.gen_passcode, root, attachToRoot, component);
  }

  @NonNull
  public static GenPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GenPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the root's layout params are not applied and
    // the caller must add the root to a container.
    return ViewDataBinding.<GenPasscodeBinding>inflateInternal(inflater, R.layout.gen_passcode, null, false, component);
  }

  public static GenPasscodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenPasscodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a root view already inflated from this layout rather than inflating a new one.
    return (GenPasscodeBinding)bind(component, view, R.layout.gen_passcode);
  }
}
