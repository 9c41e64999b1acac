/*
 * Declares the typed view binding for the item_purchase layout. It exposes a check icon, a count
 * text view and a price text view as final fields fixed at construction. It holds one bindable
 * PurchasePackageObj that the getter returns as last stored. The setter is abstract, so a subclass
 * decides how the package's values reach the three views. The static inflate and bind methods
 * create or attach a binding for that one layout resource.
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
import com.quavatec.android.client.model.PurchasePackageObj;

public abstract class ItemPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView ftvCheck;

  @NonNull
  public final TextView tvCnt;

  @NonNull
  public final TextView tvPrice;

  @Bindable
  protected PurchasePackageObj mData;

  /**
   * Stores the three views already located in the inflated layout; _localFieldCount goes to
   * ViewDataBinding as it is.
   */
  protected ItemPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView ftvCheck, TextView tvCnt, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ftvCheck = ftvCheck;
    this.tvCnt = tvCnt;
    this.tvPrice = tvPrice;
  }

  /**
   * Left abstract here; the subclass stores the value, and the views change only when it binds
   * them.
   */
  public abstract void setData(@Nullable PurchasePackageObj Data);

  @Nullable
  public PurchasePackageObj getData() {
    return mData;
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers can leave it out.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches inflateInternal with R.layout.item_purchase, so the view
    // fields always match that layout.
    return ViewDataBinding.<ItemPurchaseBinding>inflateInternal(inflater, R.layout.item_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root is returned detached and must be added to a
    // parent by the caller.
    return ViewDataBinding.<ItemPurchaseBinding>inflateInternal(inflater, R.layout.item_purchase, null, false, component);
  }

  public static ItemPurchaseBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate methods use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of an inflated item_purchase layout.
    return (ItemPurchaseBinding)bind(component, view, R.layout.item_purchase);
  }
}
