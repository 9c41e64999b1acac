/*
 * Gives typed access to the add-QR-code screen: a tab layout, a view pager and the binding of an
 * included success layout. Unlike the plain view fields, the success part is itself a binding, and
 * the constructor registers it as contained so it belongs to this binding's tree. Creation goes
 * through the inflate and bind overloads. Those without a component fetch the default and forward
 * to the deprecated ones, which pass the layout id to the base class.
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

public abstract class ActivityAddQRCodeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCreateQrCodeSuccessBinding layoutSuccess;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpContent;

  protected ActivityAddQRCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCreateQrCodeSuccessBinding layoutSuccess, TabLayout tabLayout, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSuccess = layoutSuccess;
    // Marks this binding as the parent of the included one, so rebinds the included binding asks
    // for are routed through this binding.
    setContainedBinding(this.layoutSuccess);
    this.tabLayout = tabLayout;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivityAddQRCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddQRCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind path uses this same layout id, and the base class picks the concrete
    // subclass from it.
    return ViewDataBinding.<ActivityAddQRCodeBinding>inflateInternal(inflater, R.layout.activity_add_q_r_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddQRCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddQRCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller adds getRoot() to a parent.
    return ViewDataBinding.<ActivityAddQRCodeBinding>inflateInternal(inflater, R.layout.activity_add_q_r_code, null, false, component);
  }

  public static ActivityAddQRCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddQRCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view built from the add-QR-code layout yields this type; otherwise the cast fails.
    return (ActivityAddQRCodeBinding)bind(component, view, R.layout.activity_add_q_r_code);
  }
}
