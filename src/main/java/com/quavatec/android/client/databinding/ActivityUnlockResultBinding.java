/*
 * Abstract binding for the activity_unlock_result layout. It exposes the result icon and text
 * views and holds the UnlockViewModel variable that drives them. The Activity calls setViewmodel,
 * which the subclass implements to store the model, mark it dirty and schedule a rebind;
 * getViewmodel returns the stored reference. The inflate and bind overloads pair up: each overload
 * without a component passes DataBindingUtil.getDefaultComponent() to its counterpart, which
 * resolves R.layout.activity_unlock_result through inflateInternal or bind.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.UnlockViewModel;

public abstract class ActivityUnlockResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivResultIcon;

  @NonNull
  public final TextView tvUnlockResult;

  @Bindable
  protected UnlockViewModel mViewmodel;

  /**
   * The subclass passes 2 for _localFieldCount, one observation slot each for unlockResultDes and
   * unlockResult.
   */
  protected ActivityUnlockResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivResultIcon, TextView tvUnlockResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivResultIcon = ivResultIcon;
    this.tvUnlockResult = tvUnlockResult;
  }

  /**
   * Implemented to store the model and request a rebind; assigning mViewmodel alone would not
   * refresh the views.
   */
  public abstract void setViewmodel(@Nullable UnlockViewModel viewmodel);

  @Nullable
  public UnlockViewModel getViewmodel() {
    // Null until setViewmodel has been called.
    return mViewmodel;
  }

  @NonNull
  public static ActivityUnlockResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_unlock_result, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ActivityUnlockResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ActivityUnlockResultBinding>inflateInternal(inflater, R.layout.activity_unlock_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnlockResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_unlock_result, null, false, component)
   */
  @Deprecated
  @NonNull
  public static ActivityUnlockResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<ActivityUnlockResultBinding>inflateInternal(inflater, R.layout.activity_unlock_result, null, false, component);
  }

  public static ActivityUnlockResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityUnlockResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of an activity_unlock_result layout.
    return (ActivityUnlockResultBinding)bind(component, view, R.layout.activity_unlock_result);
  }
}
