/*
 * Declares the typed binding for the activity_systemsettting layout. It exposes two CheckBoxes, a
 * LinearLayout and three TextViews as final fields, with no bindable variables. The inflate
 * overloads build the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view that already exists. Each short overload forwards DataBindingUtil.getDefaultComponent()
 * to its deprecated long form.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivitySystemsetttingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSound;

  /**
   * clFaceAuth is typed as a LinearLayout, so the view under that id must be one or the subclass's
   * cast fails.
   */
  @NonNull
  public final LinearLayout clFaceAuth;

  @NonNull
  public final CheckBox touchUnlockCheckbox;

  @NonNull
  public final TextView tvInvalidAccessStatus;

  @NonNull
  public final TextView tvLockScreen;

  @NonNull
  public final TextView tvMulLan;

  /**
   * The subclass must pass views in this order: cbSound, clFaceAuth, touchUnlockCheckbox,
   * tvInvalidAccessStatus, tvLockScreen, tvMulLan. Same-typed neighbours such as the three
   * TextViews would compile if swapped but bind the wrong views.
   */
  protected ActivitySystemsetttingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSound, LinearLayout clFaceAuth, CheckBox touchUnlockCheckbox,
      TextView tvInvalidAccessStatus, TextView tvLockScreen, TextView tvMulLan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSound = cbSound;
    this.clFaceAuth = clFaceAuth;
    this.touchUnlockCheckbox = touchUnlockCheckbox;
    this.tvInvalidAccessStatus = tvInvalidAccessStatus;
    this.tvLockScreen = tvLockScreen;
    this.tvMulLan = tvMulLan;
  }

  @NonNull
  public static ActivitySystemsetttingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater.inflate meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySystemsetttingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemsetttingBinding>inflateInternal(inflater, R.layout.activity_systemsettting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemsetttingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySystemsetttingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root for the caller to attach.
    return ViewDataBinding.<ActivitySystemsetttingBinding>inflateInternal(inflater, R.layout.activity_systemsettting, null, false, component);
  }

  public static ActivitySystemsetttingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemsetttingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_systemsettting.
    return (ActivitySystemsetttingBinding) bind(component, view, R.layout.activity_systemsettting);
  }
}
