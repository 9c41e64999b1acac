/*
 * Declares the typed view binding for the item_online_lock layout. It exposes the check icon view
 * and the name text view as final fields, fixed at construction. It holds two bindable values, a
 * name and a nullable Boolean check flag, which the getters return as last stored. The setters are
 * abstract, so a subclass decides how a new value reaches the views. The static inflate and bind
 * methods create or attach a binding for that one layout resource.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.FontTextView;

public abstract class ItemOnlineLockBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView ftvCheck;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected String mName;

  @Bindable
  protected Boolean mCheck;

  /**
   * Takes views that have already been located in the inflated layout and stores them.
   * _localFieldCount is passed on to ViewDataBinding unchanged.
   */
  protected ItemOnlineLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView ftvCheck, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ftvCheck = ftvCheck;
    this.tvName = tvName;
  }

  /**
   * The concrete subclass stores the value, marks it dirty and requests a rebind, so the view text
   * changes only on the next bind pass.
   */
  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setCheck(@Nullable Boolean Check);

  @Nullable
  public Boolean getCheck() {
    return mCheck;
  }

  @NonNull
  public static ItemOnlineLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOnlineLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends up here or at the two-argument form; both pin the layout to
    // R.layout.item_online_lock.
    return ViewDataBinding.<ItemOnlineLockBinding>inflateInternal(inflater, R.layout.item_online_lock, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnlineLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOnlineLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view is returned detached and the
    // caller must add it to a parent itself.
    return ViewDataBinding.<ItemOnlineLockBinding>inflateInternal(inflater, R.layout.item_online_lock, null, false, component);
  }

  public static ItemOnlineLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnlineLockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated item_online_lock layout.
    return (ItemOnlineLockBinding)bind(component, view, R.layout.item_online_lock);
  }
}
