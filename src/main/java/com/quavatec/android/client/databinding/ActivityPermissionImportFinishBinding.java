/*
 * Holds typed references to the views of the activity_permission_import_finish layout, plus two
 * bindable inputs: a view model and an import result object. A concrete subclass turns those
 * inputs into view updates. The inflate overloads and bind all end in ViewDataBinding helpers
 * keyed by that layout id, so the object returned is the subclass for that layout, not this
 * abstract type. Callers change the inputs only through the abstract setters. The getters just
 * return whatever the protected fields last received.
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
import com.quavatec.android.client.model.PermissionImportResultObj;
import com.quavatec.android.client.vm.PermissionImportFinishViewModel;

public abstract class ActivityPermissionImportFinishBinding extends ViewDataBinding {
  /**
   * The subclass setter writes this before marking the binding dirty, and each later binding pass
   * reads it again.
   */
  @Bindable
  protected PermissionImportFinishViewModel mViewModel;

  public final LinearLayout llFailureContent;

  public final LinearLayout llTopContent;

  public final RecyclerView rvContent;

  public final TextView submit;

  public final View toolbar;

  @Bindable
  protected PermissionImportResultObj mResultObj;

  /**
   * Only stores the view references; _localFieldCount tells the base class how many observable
   * fields the subclass may register.
   */
  protected ActivityPermissionImportFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llFailureContent, LinearLayout llTopContent,
      RecyclerView rvContent, TextView submit, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFailureContent = llFailureContent;
    this.llTopContent = llTopContent;
    this.rvContent = rvContent;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the value, flag it dirty and schedule a rebind, so views change on a
   * later binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable PermissionImportFinishViewModel viewModel);

  @Nullable
  public PermissionImportFinishViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setResultObj(@Nullable PermissionImportResultObj resultObj);

  @Nullable
  public PermissionImportResultObj getResultObj() {
    return mResultObj;
  }

  @NonNull
  public static ActivityPermissionImportFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component; attachToRoot
    // decides whether the inflated tree is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPermissionImportFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionImportFinishBinding>inflateInternal(inflater, R.layout.activity_permission_import_finish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionImportFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPermissionImportFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root view itself.
    return ViewDataBinding.<ActivityPermissionImportFinishBinding>inflateInternal(inflater, R.layout.activity_permission_import_finish, null, false, component);
  }

  public static ActivityPermissionImportFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionImportFinishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the cast narrows its
    // ViewDataBinding result to this type.
    return (ActivityPermissionImportFinishBinding)bind(component, view, R.layout.activity_permission_import_finish);
  }
}
