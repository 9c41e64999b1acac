/*
 * Exposes the TabLayout and ViewPager of the activity_add_finger_print layout as final fields.
 * Static factories either inflate the layout or bind to an existing root view. No variables are
 * declared, and this binding does not connect the tabs to the pager.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavatec.android.client.R;

public abstract class ActivityAddFingerPrintBinding extends ViewDataBinding {
  /**
   * Found by the tab_layout id; no link to viewPager is made here.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives the two views the subclass already cast; the subclass passes a local field count of
   * 0.
   */
  protected ActivityAddFingerPrintBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Delegates with the default component; LayoutInflater's attachToRoot rule decides whether root
   * becomes the parent.
   */
  @NonNull
  public static ActivityAddFingerPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFingerPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFingerPrintBinding>inflateInternal(inflater, R.layout.activity_add_finger_print, root, attachToRoot, component);
  }

  /**
   * There is no parent container, so the returned root has no layout parameters yet.
   */
  @NonNull
  public static ActivityAddFingerPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFingerPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFingerPrintBinding>inflateInternal(inflater, R.layout.activity_add_finger_print, null, false, component);
  }

  /**
   * Requires a view inflated from activity_add_finger_print.
   */
  public static ActivityAddFingerPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFingerPrintBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddFingerPrintBinding)bind(component, view, R.layout.activity_add_finger_print);
  }
}
