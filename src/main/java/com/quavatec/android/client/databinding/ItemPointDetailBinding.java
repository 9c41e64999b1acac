/*
 * Declares the typed view binding for the item_point_detail layout. It exposes one text view,
 * point, as a final field fixed at construction. It holds one bindable PointDetail.ListBean that
 * the getter returns as last stored. The setter is abstract, so a subclass decides which views the
 * detail fills. The static inflate and bind methods create or attach a binding for that one layout
 * resource.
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
import com.quavatec.android.client.model.PointDetail;

public abstract class ItemPointDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView point;

  @Bindable
  protected PointDetail.ListBean mDetail;

  /**
   * Receives the point view already located in the layout and keeps it as a final reference.
   */
  protected ItemPointDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView point) {
    super(_bindingComponent, _root, _localFieldCount);
    this.point = point;
  }

  /**
   * The concrete subclass stores the detail and requests a rebind, so the views change on the next
   * bind pass.
   */
  public abstract void setDetail(@Nullable PointDetail.ListBean Detail);

  @Nullable
  public PointDetail.ListBean getDetail() {
    return mDetail;
  }

  @NonNull
  public static ItemPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout to R.layout.item_point_detail for every inflate path.
    return ViewDataBinding.<ItemPointDetailBinding>inflateInternal(inflater, R.layout.item_point_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root comes back detached for the caller to place.
    return ViewDataBinding.<ItemPointDetailBinding>inflateInternal(inflater, R.layout.item_point_detail, null, false, component);
  }

  public static ItemPointDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPointDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view is the root of an inflated item_point_detail layout.
    return (ItemPointDetailBinding)bind(component, view, R.layout.item_point_detail);
  }
}
