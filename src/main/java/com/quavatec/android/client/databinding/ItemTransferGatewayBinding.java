/*
 * Typed entry points for the item_transfer_gateway layout, exposing its CheckBox as a public field
 * and holding one bindable Plug. Callers inflate or bind through the static methods, then set a
 * Plug to drive the checkbox state and name text.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.Plug;

public abstract class ItemTransferGatewayBinding extends ViewDataBinding {
  /**
   * Also driven by the binding from the Plug's checked field, so a direct change is overwritten on
   * the next pass.
   */
  @NonNull
  public final CheckBox checkbox;

  /**
   * Null until setPlug is called; the binding then shows an unchecked box and no name.
   */
  @Bindable
  protected Plug mPlug;

  protected ItemTransferGatewayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  /**
   * Implementations store the Plug and schedule a rebind.
   */
  public abstract void setPlug(@Nullable Plug plug);

  @Nullable
  public Plug getPlug() {
    return mPlug;
  }

  @NonNull
  public static ItemTransferGatewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTransferGatewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_transfer_gateway with the given component and parent.
    return ViewDataBinding.<ItemTransferGatewayBinding>inflateInternal(inflater, R.layout.item_transfer_gateway, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTransferGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTransferGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTransferGatewayBinding>inflateInternal(inflater, R.layout.item_transfer_gateway, null, false, component);
  }

  public static ItemTransferGatewayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransferGatewayBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates or reuses the binding for a view already inflated from item_transfer_gateway.
    return (ItemTransferGatewayBinding)bind(component, view, R.layout.item_transfer_gateway);
  }
}
