/*
 * Base type for the card-issue layout binding: it holds four id-found views (a FrameLayout, a
 * PagingRv list and two TextViews) and one bindable CardIssueViewModel. setViewModel is left
 * abstract; the subclass stores the value into mViewModel and schedules a rebind, and getViewModel
 * reads the same field back. Static inflate and bind factories load R.layout.activity_card_issue
 * and fall back to DataBindingUtil's default component when none is given.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirozo.rvmvvmlib.PagingRv;
import com.quavatec.android.client.R;
import com.quavatec.android.client.vm.CardIssueViewModel;

public abstract class ActivityCardIssueBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final PagingRv rvContent;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvHotelName;

  @Bindable
  protected CardIssueViewModel mViewModel;

  /**
   * The views arrive in this parameter order, and the subclass passes 1 as the local field count
   * for the observed items list.
   */
  protected ActivityCardIssueBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContent, PagingRv rvContent, TextView tvCopy, TextView tvHotelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.rvContent = rvContent;
    this.tvCopy = tvCopy;
    this.tvHotelName = tvHotelName;
  }

  /**
   * An implementation has to write mViewModel and mark the binding dirty, otherwise getViewModel
   * and the next binding pass would see a stale value.
   */
  public abstract void setViewModel(@Nullable CardIssueViewModel viewModel);

  @Nullable
  public CardIssueViewModel getViewModel() {
    // The method returns whatever setViewModel last stored, which may be null.
    return mViewModel;
  }

  @NonNull
  public static ActivityCardIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this factory always produces a card-issue binding; root may be
    // null.
    return ViewDataBinding.<ActivityCardIssueBinding>inflateInternal(inflater, R.layout.activity_card_issue, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is inflated unattached and without a parent's layout parameters.
    return ViewDataBinding.<ActivityCardIssueBinding>inflateInternal(inflater, R.layout.activity_card_issue, null, false, component);
  }

  public static ActivityCardIssueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardIssueBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must come from this layout for the cast to this type to hold.
    return (ActivityCardIssueBinding)bind(component, view, R.layout.activity_card_issue);
  }
}
