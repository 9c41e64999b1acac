/*
 * Declares the binding for the item_lock layout: two named text views plus two bindable values, an
 * enable flag and a lock entry. The subclass implements the setters, so each set also schedules a
 * refresh of the views. The getters return the stored fields directly. The static inflate and bind
 * methods create the binding from the item_lock layout or attach it to a view already inflated
 * from it.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.UserLockObj;

public abstract class ItemLockBinding extends ViewDataBinding {
  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvPeriod;

  /**
   * May be null; the subclass unboxes it, so null leaves the bound text disabled.
   */
  @Bindable
  protected Boolean mEnable;

  /**
   * Its alias becomes the shown text; null shows no alias.
   */
  @Bindable
  protected UserLockObj.ListBean mLock;

  protected ItemLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView status, TextView tvPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.status = status;
    this.tvPeriod = tvPeriod;
  }

  /**
   * An implementation must also flag the change and request a rebind, or the view keeps its old
   * state.
   */
  public abstract void setEnable(@Nullable Boolean enable);

  @Nullable
  public Boolean getEnable() {
    return mEnable;
  }

  /**
   * As with setEnable, the implementation must flag and rebind for the new alias to appear.
   */
  public abstract void setLock(@Nullable UserLockObj.ListBean lock);

  @Nullable
  public UserLockObj.ListBean getLock() {
    return mLock;
  }

  @NonNull
  public static ItemLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLockBinding>inflateInternal(inflater, R.layout.item_lock, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLockBinding>inflateInternal(inflater, R.layout.item_lock, null, false, component);
  }

  /**
   * Requires a view inflated from item_lock; the result is cast to this type.
   */
  public static ItemLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLockBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLockBinding)bind(component, view, R.layout.item_lock);
  }
}
