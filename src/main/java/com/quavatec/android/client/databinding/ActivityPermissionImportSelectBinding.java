/*
 * Exposes the views of the activity_permission_import_select layout, including a nested
 * LayoutSearchBinding for the included search layout, plus one bindable view model. A concrete
 * subclass maps that view model onto the views. The inflate overloads and bind build the binding
 * from the layout id through ViewDataBinding. The subclass keeps the nested search binding in step
 * with this one.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.vm.PermissionImportSelectViewModel;

public abstract class ActivityPermissionImportSelectBinding extends ViewDataBinding {
  @Bindable
  protected PermissionImportSelectViewModel mViewModel;

  /**
   * A child binding rather than a plain view, so its own variables and pending updates run through
   * its own binding passes.
   */
  public final LayoutSearchBinding layoutSearch;

  public final LinearLayout llContent;

  public final RecyclerView rvContent;

  public final TextView submit;

  protected ActivityPermissionImportSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutSearchBinding layoutSearch, LinearLayout llContent,
      RecyclerView rvContent, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSearch = layoutSearch;
    // Links the child to this binding as its container, so rebind requests from the search layout
    // are routed through this binding.
    setContainedBinding(this.layoutSearch);
    this.llContent = llContent;
    this.rvContent = rvContent;
    this.submit = submit;
  }

  /**
   * Implementations mark the view model dirty and schedule a rebind rather than updating views
   * during the call.
   */
  public abstract void setViewModel(@Nullable PermissionImportSelectViewModel viewModel);

  @Nullable
  public PermissionImportSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPermissionImportSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPermissionImportSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id; attachToRoot decides whether the result is added to root
    // immediately.
    return ViewDataBinding.<ActivityPermissionImportSelectBinding>inflateInternal(inflater, R.layout.activity_permission_import_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionImportSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPermissionImportSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityPermissionImportSelectBinding>inflateInternal(inflater, R.layout.activity_permission_import_select, null, false, component);
  }

  public static ActivityPermissionImportSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionImportSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base lookup for this layout id to this binding type.
    return (ActivityPermissionImportSelectBinding)bind(component, view, R.layout.activity_permission_import_select);
  }
}
