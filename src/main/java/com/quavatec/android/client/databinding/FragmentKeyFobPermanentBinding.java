/*
 * Abstract binding for fragment_key_fob_permanent that exposes only a name field and a submit
 * view. The inflate overloads call ViewDataBinding.inflateInternal with that layout id. The bind
 * overloads cast the binding of an existing view. Overloads without a component use
 * DataBindingUtil's default. It carries no bindable listener, so any click handling must be
 * attached to the views directly by the caller.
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

public abstract class FragmentKeyFobPermanentBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtName;

  @NonNull
  public final TextView submit;

  /**
   * FragmentKeyFobPermanentBindingImpl passes 0 for _localFieldCount, since it observes no fields.
   */
  protected FragmentKeyFobPermanentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtName, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtName = edtName;
    this.submit = submit;
  }

  @NonNull
  public static FragmentKeyFobPermanentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKeyFobPermanentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded unchanged to inflateInternal along with the
    // fragment_key_fob_permanent layout id.
    return ViewDataBinding.<FragmentKeyFobPermanentBinding>inflateInternal(inflater, R.layout.fragment_key_fob_permanent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeyFobPermanentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKeyFobPermanentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root.
    return ViewDataBinding.<FragmentKeyFobPermanentBinding>inflateInternal(inflater, R.layout.fragment_key_fob_permanent, null, false, component);
  }

  public static FragmentKeyFobPermanentBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeyFobPermanentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_key_fob_permanent instead of creating a new one.
    return (FragmentKeyFobPermanentBinding)bind(component, view, R.layout.fragment_key_fob_permanent);
  }
}
