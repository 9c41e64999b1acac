/*
 * Typed view holder for the activity_add_keypad_success_and_name layout that exposes a cancel
 * image, a name text field and a next text view, with no bindable variables. The inflate and bind
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads. Those hand the layout id to ViewDataBinding, which builds the concrete
 * subclass. Callers use the three public views directly, for example to read the entered name or
 * attach click handling.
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

public abstract class ActivityAddKeypadSuccessAndNameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView next;

  /**
   * Views arrive in the order cancel, name, next, which differs from the subclass's slot order
   * (name 1, cancel 2, next 3). Its constructor reorders them when it calls this one.
   */
  protected ActivityAddKeypadSuccessAndNameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cancel, EditText name, TextView next) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.name = name;
    this.next = next;
  }

  @NonNull
  public static ActivityAddKeypadSuccessAndNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddKeypadSuccessAndNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<ActivityAddKeypadSuccessAndNameBinding>inflateInternal(inflater, R.layout.activity_add_keypad_success_and_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddKeypadSuccessAndNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddKeypadSuccessAndNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityAddKeypadSuccessAndNameBinding>inflateInternal(inflater, R.layout.activity_add_keypad_success_and_name, null, false, component);
  }

  public static ActivityAddKeypadSuccessAndNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddKeypadSuccessAndNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to this type to hold.
    return (ActivityAddKeypadSuccessAndNameBinding)bind(component, view, R.layout.activity_add_keypad_success_and_name);
  }
}
