/*
 * Exposes typed references to the views of the activity_plug_upgrade layout, among them a
 * MyArcView, several text views and two buttons. It also holds one bindable nullable Boolean that
 * a concrete subclass applies to those views. The inflate overloads and bind create or attach the
 * binding for that layout id through ViewDataBinding. Callers change the flag only through
 * setIsFailure.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.MyArcView;

public abstract class ActivityPlugUpgradeBinding extends ViewDataBinding {
  /**
   * Boxed and nullable, so it holds null until a value is set, and the subclass may see null as
   * well as true or false.
   */
  @Bindable
  protected Boolean mIsFailure;

  public final MyArcView arcView;

  public final ImageView ivCircle;

  public final LinearLayout llBtn;

  public final Button offlineUpgrade;

  public final TextView operate;

  public final TextView progress;

  public final TextView status;

  public final Button submit;

  public final LinearLayout updating;

  /**
   * Stores the nine view references as given and passes _localFieldCount to the base class
   * unchanged.
   */
  protected ActivityPlugUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyArcView arcView, ImageView ivCircle, LinearLayout llBtn, Button offlineUpgrade,
      TextView operate, TextView progress, TextView status, Button submit, LinearLayout updating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcView = arcView;
    this.ivCircle = ivCircle;
    this.llBtn = llBtn;
    this.offlineUpgrade = offlineUpgrade;
    this.operate = operate;
    this.progress = progress;
    this.status = status;
    this.submit = submit;
    this.updating = updating;
  }

  /**
   * The subclass for this layout implements how the value reaches the views; this base class only
   * keeps the field.
   */
  public abstract void setIsFailure(@Nullable Boolean isFailure);

  @Nullable
  public Boolean getIsFailure() {
    // Returns the last stored value, or null if none was set.
    return mIsFailure;
  }

  @NonNull
  public static ActivityPlugUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlugUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlugUpgradeBinding>inflateInternal(inflater, R.layout.activity_plug_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlugUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlugUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is unattached and lacks parent layout
    // parameters.
    return ViewDataBinding.<ActivityPlugUpgradeBinding>inflateInternal(inflater, R.layout.activity_plug_upgrade, null, false, component);
  }

  public static ActivityPlugUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlugUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base lookup for this layout id to this binding type.
    return (ActivityPlugUpgradeBinding)bind(component, view, R.layout.activity_plug_upgrade);
  }
}
