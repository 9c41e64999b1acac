/*
 * Typed view holder for the activity_add_lock layout that exposes a cancel image, a name text
 * field, a next text view and a tvNbUnregister text view, with no bindable variables. The inflate
 * and bind overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads. Those give the layout id to ViewDataBinding, which returns the concrete
 * subclass as this type. Callers work with the four views directly.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityAddLockBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView tvNbUnregister;

  /**
   * Views are taken in the order cancel, name, next, tvNbUnregister, which is not their slot order
   * in the subclass (name 1, cancel 2, tv_nb_unregister 3, next 4).
   */
  protected ActivityAddLockBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cancel, EditText name, TextView next, TextView tvNbUnregister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.name = name;
    this.next = next;
    this.tvNbUnregister = tvNbUnregister;
  }

  @NonNull
  public static ActivityAddLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<ActivityAddLockBinding>inflateInternal(inflater, R.layout.activity_add_lock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root still needs attaching.
    return ViewDataBinding.<ActivityAddLockBinding>inflateInternal(inflater, R.layout.activity_add_lock, null, false, component);
  }

  public static ActivityAddLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddLockBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_add_lock layout for the cast to hold.
    return (ActivityAddLockBinding)bind(component, view, R.layout.activity_add_lock);
  }
}
