/*
 * Base binding for the item_failure_import layout. It holds one bindable ImportFailureObj, whose
 * setter the subclass implements, and getImportFailureObj returns whatever was last set. The
 * inflate and bind factories all resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the item_failure_import layout id. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent().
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
import com.ttlock.bl.sdk.entity.ImportFailureObj;

public abstract class ItemFailureImportBinding extends ViewDataBinding {
  /**
   * Set through the subclass setter and read by executeBindings and getImportFailureObj.
   */
  @Bindable
  protected ImportFailureObj mImportFailureObj;

  protected ItemFailureImportBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value, sets a dirty bit and schedules a rebind. Null is accepted.
   */
  public abstract void setImportFailureObj(@Nullable ImportFailureObj importFailureObj);

  @Nullable
  public ImportFailureObj getImportFailureObj() {
    return mImportFailureObj;
  }

  @NonNull
  public static ItemFailureImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFailureImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, and the view is
    // returned unattached.
    return ViewDataBinding.<ItemFailureImportBinding>inflateInternal(inflater, R.layout.item_failure_import, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFailureImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFailureImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container's layout parameters are applied.
    return ViewDataBinding.<ItemFailureImportBinding>inflateInternal(inflater, R.layout.item_failure_import, null, false, component);
  }

  public static ItemFailureImportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFailureImportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_failure_import.
    return (ItemFailureImportBinding)bind(component, view, R.layout.item_failure_import);
  }
}
