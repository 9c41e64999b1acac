/*
 * Gives typed access to the three views of the item_hotel_lock layout, plus the static ways to get
 * that access. The inflate overloads build a new view tree from the layout, either attached to a
 * parent or standalone. The bind methods wrap a view tree that was already inflated from the same
 * layout. A subclass supplies the views through the protected constructor, so each field is set
 * once and never reassigned.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.FontTextView;

public abstract class ItemHotelLockBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView ftvAdd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  protected ItemHotelLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView ftvAdd, TextView tvName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ftvAdd = ftvAdd;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  /**
   * Passes the default component, so this behaves like the four-argument overload. With
   * attachToRoot true the new item is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemHotelLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotelLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHotelLockBinding>inflateInternal(inflater, R.layout.item_hotel_lock, root, attachToRoot, component);
  }

  /**
   * Builds the item with no parent, so no layout parameters come from a container and nothing is
   * attached.
   */
  @NonNull
  public static ItemHotelLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotelLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHotelLockBinding>inflateInternal(inflater, R.layout.item_hotel_lock, null, false, component);
  }

  /**
   * The view must have been inflated from item_hotel_lock, since the result is cast to this type.
   */
  public static ItemHotelLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotelLockBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHotelLockBinding)bind(component, view, R.layout.item_hotel_lock);
  }
}
