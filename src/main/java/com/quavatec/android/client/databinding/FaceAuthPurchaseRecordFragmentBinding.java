/*
 * Abstract binding that ties the face_auth_purchase_record_fragment layout to a
 * FaceAuthPurchaseRecordViewModel and exposes the layout's paging list and swipe-refresh views as
 * final fields. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with that single layout id. Callers therefore receive whichever concrete subclass the data
 * binding library maps to the id. The view model sits in a protected field that only the
 * subclass's setViewModel fills.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirozo.rvmvvmlib.PagingRv;
import com.quavatec.android.client.R;
import com.quavatec.android.client.vm.FaceAuthPurchaseRecordViewModel;

/**
 * CAUTION: Do not modify this file directly since it is generated. To
 * make changes, create a subclass of ViewDataBinding with the desired
 * modifications and ensure the superclass is of the form SuperClassName + Impl.
 */
@SuppressWarnings("unchecked")
public abstract class FaceAuthPurchaseRecordFragmentBinding extends ViewDataBinding {
  /**
   * List view taken from the layout and passed in by the subclass constructor. The subclass pushes
   * the view model's items into it on each rebind.
   */
  @NonNull
  public final PagingRv rvContent;

  @NonNull
  public final SwipeRefreshLayout srFresh;

  /**
   * Observable property. getViewModel returns whatever setViewModel stored last, or null before
   * the first call.
   */
  @Bindable
  protected FaceAuthPurchaseRecordViewModel mViewModel;

  protected FaceAuthPurchaseRecordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PagingRv rvContent, SwipeRefreshLayout srFresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.srFresh = srFresh;
  }

  /**
   * The subclass stores the model, marks it dirty, notifies property listeners and schedules a
   * rebind, so the views update later rather than inside this call.
   */
  public abstract void setViewModel(@Nullable FaceAuthPurchaseRecordViewModel viewModel);

  @Nullable
  public FaceAuthPurchaseRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FaceAuthPurchaseRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers without their own DataBindingComponent take
    // this route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaceAuthPurchaseRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FaceAuthPurchaseRecordFragmentBinding>inflateInternal(inflater, R.layout.face_auth_purchase_record_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FaceAuthPurchaseRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component. No parent is involved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaceAuthPurchaseRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with no attaching means the root's layout parameters are not resolved
    // against any container.
    return ViewDataBinding.<FaceAuthPurchaseRecordFragmentBinding>inflateInternal(inflater, R.layout.face_auth_purchase_record_fragment, null, false, component);
  }

  public static FaceAuthPurchaseRecordFragmentBinding bind(@NonNull View view) {
    // Binds a view tree that something else has already inflated from this layout, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FaceAuthPurchaseRecordFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from face_auth_purchase_record_fragment, since that layout id
    // is what selects the binding class.
    return (FaceAuthPurchaseRecordFragmentBinding)bind(component, view, R.layout.face_auth_purchase_record_fragment);
  }
}
