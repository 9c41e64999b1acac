/*
 * Declares the binding for the repair screen layout. It exposes the phone icon, tab strip, toolbar
 * and pager and holds one bindable BannerInfo that a subclass applies to other views of the
 * layout. Static factories inflate activity_apart_repair or bind a view already inflated from it.
 * Overloads without a component add DataBindingUtil's default component before reaching
 * inflateInternal or bind.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.BannerInfo;

public abstract class ActivityApartRepairBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Set through the subclass's setInfo and returned by getInfo; null until a value is set.
   */
  @Bindable
  protected BannerInfo mInfo;

  /**
   * Views are received in the order ivPhone, tabLayout, toolbar, viewPager and stored unchanged;
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityApartRepairBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPhone, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhone = ivPhone;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * The shown implementation stores the value in mInfo, which getInfo returns, sets its dirty bit
   * and schedules a rebind.
   */
  public abstract void setInfo(@Nullable BannerInfo info);

  @Nullable
  public BannerInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static ActivityApartRepairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApartRepairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_apart_repair, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityApartRepairBinding>inflateInternal(inflater, R.layout.activity_apart_repair, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApartRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApartRepairBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root.
    return ViewDataBinding.<ActivityApartRepairBinding>inflateInternal(inflater, R.layout.activity_apart_repair, null, false, component);
  }

  public static ActivityApartRepairBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApartRepairBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of activity_apart_repair.
    return (ActivityApartRepairBinding)bind(component, view, R.layout.activity_apart_repair);
  }
}
