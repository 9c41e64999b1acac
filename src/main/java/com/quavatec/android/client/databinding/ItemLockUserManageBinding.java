/*
 * Base binding for the item_lock_user_manage layout, holding one bindable LockUser.ListBean plus
 * static factory methods. It exposes no view fields; the concrete subclass keeps its own view
 * references and fills them from the user object when it rebinds.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.LockUser;

public abstract class ItemLockUserManageBinding extends ViewDataBinding {
  /**
   * Latest user given to setUser; null until one is set.
   */
  @Bindable
  protected LockUser.ListBean mUser;

  /**
   * Passes no view handles up, since this class declares none.
   */
  protected ItemLockUserManageBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete subclass stores the user, flags it dirty and schedules a rebind.
   */
  public abstract void setUser(@Nullable LockUser.ListBean user);

  @Nullable
  public LockUser.ListBean getUser() {
    return mUser;
  }

  /**
   * Default-component variant; the overloads that take a component are deprecated.
   */
  @NonNull
  public static ItemLockUserManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLockUserManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLockUserManageBinding>inflateInternal(inflater, R.layout.item_lock_user_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLockUserManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLockUserManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLockUserManageBinding>inflateInternal(inflater, R.layout.item_lock_user_manage, null, false, component);
  }

  /**
   * Binds an already inflated item_lock_user_manage view rather than inflating one.
   */
  public static ItemLockUserManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLockUserManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLockUserManageBinding)bind(component, view, R.layout.item_lock_user_manage);
  }
}
