/*
 * Gives callers typed access to the QR-code unlock screen: an included search layout, a paging
 * recycler and a SwipeRefreshLayout, plus a bindable QRCodeUnlockViewModel. The included search
 * layout is exposed as its own LayoutSearchBinding and registered as a contained binding. The
 * static factories inflate activity_q_r_code_unlock or wrap an existing view, defaulting to
 * DataBindingUtil's default component. ActivityQRCodeUnlockBindingImpl implements setViewModel and
 * the actual view updates.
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
import com.quavatec.android.client.vm.QRCodeUnlockViewModel;

public abstract class ActivityQRCodeUnlockBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSearchBinding layoutSearch;

  @NonNull
  public final PagingRv rvContent;

  @NonNull
  public final SwipeRefreshLayout srFresh;

  /**
   * Backing store for the viewModel variable. It is null until setViewModel runs, and
   * executeBindings reads it on every pass.
   */
  @Bindable
  protected QRCodeUnlockViewModel mViewModel;

  protected ActivityQRCodeUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSearchBinding layoutSearch, PagingRv rvContent, SwipeRefreshLayout srFresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSearch = layoutSearch;
    // Registers the include as a child of this binding, so the child's rebind requests are handled
    // through this binding rather than on its own.
    setContainedBinding(this.layoutSearch);
    this.rvContent = rvContent;
    this.srFresh = srFresh;
  }

  /**
   * The implementation sets dirty bit 0x8, which re-reads both dataLoading and items on the next
   * pass.
   */
  public abstract void setViewModel(@Nullable QRCodeUnlockViewModel viewModel);

  @Nullable
  public QRCodeUnlockViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityQRCodeUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQRCodeUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Resolves activity_q_r_code_unlock, including its search sub-layout, through ViewDataBinding.
    return ViewDataBinding.<ActivityQRCodeUnlockBinding>inflateInternal(inflater, R.layout.activity_q_r_code_unlock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQRCodeUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQRCodeUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and the view is not attached, so the caller must place the returned root.
    return ViewDataBinding.<ActivityQRCodeUnlockBinding>inflateInternal(inflater, R.layout.activity_q_r_code_unlock, null, false, component);
  }

  public static ActivityQRCodeUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQRCodeUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_q_r_code_unlock.
    return (ActivityQRCodeUnlockBinding) bind(component, view, R.layout.activity_q_r_code_unlock);
  }
}
