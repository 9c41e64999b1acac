/*
 * Declares handles for a list item layout with a rounded profile image and a period text view,
 * plus one bindable DueKeyObj.ListBean variable. setDueKey is abstract, so the concrete binding
 * decides how the bean reaches the views. getDueKey returns the last value stored, or null. The
 * static inflate and bind overloads build the binding for recycle_item_due_key, filling in
 * DataBindingUtil's default component when none is passed.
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
import com.quavatec.android.client.model.DueKeyObj;
import com.quavatec.android.client.view.RoundedImageView;

public abstract class RecycleItemDueKeyBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView rivProfile;

  @NonNull
  public final TextView tvPeriod;

  /**
   * Written by implementations of setDueKey and read back by getDueKey; it stays null until a bean
   * is set.
   */
  @Bindable
  protected DueKeyObj.ListBean mDueKey;

  /**
   * Both view references are stored once and stay final after construction.
   */
  protected RecycleItemDueKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView rivProfile, TextView tvPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rivProfile = rivProfile;
    this.tvPeriod = tvPeriod;
  }

  /**
   * Null is accepted, as the annotation marks.
   */
  public abstract void setDueKey(@Nullable DueKeyObj.ListBean dueKey);

  @Nullable
  public DueKeyObj.ListBean getDueKey() {
    return mDueKey;
  }

  @NonNull
  public static RecycleItemDueKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component and the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)}
   */
  @Deprecated
  @NonNull
  public static RecycleItemDueKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the item layout and creates the matching concrete binding.
    return ViewDataBinding.<RecycleItemDueKeyBinding>inflateInternal(inflater, R.layout.recycle_item_due_key, root, attachToRoot, component);
  }

  @NonNull
  public static RecycleItemDueKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, Object)}
   */
  @Deprecated
  @NonNull
  public static RecycleItemDueKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached; the caller places the returned root, for example inside a list item
    // holder.
    return ViewDataBinding.<RecycleItemDueKeyBinding>inflateInternal(inflater, R.layout.recycle_item_due_key, null, false, component);
  }

  public static RecycleItemDueKeyBinding bind(@NonNull View view) {
    // Wraps an already inflated item view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)}
   */
  @Deprecated
  public static RecycleItemDueKeyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view, and the result is cast to this type.
    return (RecycleItemDueKeyBinding)bind(component, view, R.layout.recycle_item_due_key);
  }
}
