/*
 * Base type for the personal-info layout. It exposes the account and nickname text views and the
 * moveLl LinearLayout as final fields set through the protected constructor. Static inflate
 * overloads create R.layout.activity_myinfo through ViewDataBinding.inflateInternal, either into a
 * given parent or detached, and the bind overloads wrap a view already inflated from that layout.
 * The overloads without a component argument fetch DataBindingUtil's default component and
 * delegate to the deprecated forms.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityMyinfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView account;

  @NonNull
  public final LinearLayout moveLl;

  @NonNull
  public final TextView nickname;

  /**
   * A subclass must pass the three views in the order account, moveLl, nickname, together with its
   * count of observed fields.
   */
  protected ActivityMyinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView account, LinearLayout moveLl, TextView nickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.moveLl = moveLl;
    this.nickname = nickname;
  }

  @NonNull
  public static ActivityMyinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated tree
    // is added as its child.
    return ViewDataBinding.<ActivityMyinfoBinding>inflateInternal(inflater, R.layout.activity_myinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<ActivityMyinfoBinding>inflateInternal(inflater, R.layout.activity_myinfo, null, false, component);
  }

  public static ActivityMyinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes bind yields this type for R.layout.activity_myinfo.
    return (ActivityMyinfoBinding) bind(component, view, R.layout.activity_myinfo);
  }
}
