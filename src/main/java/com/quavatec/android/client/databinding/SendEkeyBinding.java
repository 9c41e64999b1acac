/*
 * Abstract binding for the send_ekey layout. It exposes the root LinearLayout, tab layout, toolbar
 * view and view pager as final fields. It holds two nullable Boolean bindable variables, with
 * getters here and setters left to the subclass. Each static inflate and bind overload ends in
 * ViewDataBinding with R.layout.send_ekey, and the overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavatec.android.client.R;

public abstract class SendEkeyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activitySendEkey;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Boxed, so null stays distinct from false until a subclass unboxes it.
   */
  @Bindable
  protected Boolean mIsPermanent;

  @Bindable
  protected Boolean mIsSupportRemoteUnlock;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; it goes straight to
   * ViewDataBinding.
   */
  protected SendEkeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activitySendEkey, TabLayout tabLayout, View toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySendEkey = activitySendEkey;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Nullable
  public Boolean getIsPermanent() {
    return this.mIsPermanent;
  }

  @Nullable
  public Boolean getIsSupportRemoteUnlock() {
    return this.mIsSupportRemoteUnlock;
  }

  public abstract void setIsPermanent(@Nullable Boolean isPermanent);

  public abstract void setIsSupportRemoteUnlock(@Nullable Boolean isSupportRemoteUnlock);

  @NonNull
  public static SendEkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The non-deprecated entry point; it fills in the default component and delegates to the
    // four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SendEkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent may be null; when attachToParent is true, the inflated root is added to parent.
    return ViewDataBinding.<SendEkeyBinding>inflateInternal(inflater, R.layout.send_ekey, parent, attachToParent, component);
  }

  @NonNull
  public static SendEkeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SendEkeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root comes back detached.
    return ViewDataBinding.<SendEkeyBinding>inflateInternal(inflater, R.layout.send_ekey, null, false, component);
  }

  public static SendEkeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SendEkeyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view and casts the result to this type; the view should come from
    // the send_ekey layout.
    return (SendEkeyBinding)bind(component, view, R.layout.send_ekey);
  }
}
