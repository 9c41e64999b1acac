/*
 * Exposes the cancel text, progress bar and recycler view of the choose_net_dialog layout,
 * together with a bindable GatewayViewModel, and creates instances of that layout. The inflate
 * overloads and bind all pass the dialog layout id to the data binding library, which returns the
 * concrete subclass. That subclass fills the view fields and implements setViewModel so that a new
 * model gets flagged and rebound.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.vm.GatewayViewModel;

public abstract class ChooseNetDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Model last passed to setViewModel; it is null until set.
   */
  @Bindable
  protected GatewayViewModel mViewModel;

  protected ChooseNetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ProgressBar progressBar, RecyclerView recyclerView) {
    // The subclass passes one observable slot here, which it uses for the model's items list.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable GatewayViewModel viewModel);

  @Nullable
  public GatewayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChooseNetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params, and attachToRoot decides whether the new tree is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseNetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseNetDialogBinding>inflateInternal(inflater, R.layout.choose_net_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseNetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseNetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root is detached and has no layout params from a container.
    return ViewDataBinding.<ChooseNetDialogBinding>inflateInternal(inflater, R.layout.choose_net_dialog, null, false, component);
  }

  public static ChooseNetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseNetDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChooseNetDialogBinding)bind(component, view, R.layout.choose_net_dialog);
  }
}
