/*
 * Declares the binding type for the activity_setadminpassword layout, which exposes its llInfo
 * container and tvCode text view as final fields set once by the constructor. Every static inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with that fixed layout id,
 * and the result is cast to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the @Deprecated variants that take an Object component.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivitySetadminpasswordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvCode;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass watches; it is handed
   * straight to ViewDataBinding.
   */
  protected ActivitySetadminpasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llInfo, TextView tvCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llInfo = llInfo;
    this.tvCode = tvCode;
  }

  @NonNull
  public static ActivitySetadminpasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetadminpasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetadminpasswordBinding>inflateInternal(inflater, R.layout.activity_setadminpassword, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetadminpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetadminpasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false is used, so the returned view has no parent.
    return ViewDataBinding.<ActivitySetadminpasswordBinding>inflateInternal(inflater, R.layout.activity_setadminpassword, null, false, component);
  }

  public static ActivitySetadminpasswordBinding bind(@NonNull View view) {
    // view should be the root of an activity_setadminpassword layout, because the cast in the
    // two-argument form expects this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetadminpasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetadminpasswordBinding) bind(component, view, R.layout.activity_setadminpassword);
  }
}
