/*
 * Base type for the gateway-configuration layout binding: it holds five id-found views (three
 * EditTexts, a LinearLayout and a TextView) and static factories for
 * R.layout.activity_configure_gateway. The factories either inflate the layout or wrap a view that
 * already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their counterparts, which call the ViewDataBinding
 * helpers with this layout id.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityConfigureGatewayBinding extends ViewDataBinding {
  @NonNull
  public final EditText gatewayName;

  @NonNull
  public final LinearLayout rlWifiName;

  @NonNull
  public final TextView submit;

  @NonNull
  public final EditText wifiName;

  @NonNull
  public final EditText wifiPwd;

  /**
   * The parameter order is alphabetical by field name and does not follow the order of the slots.
   */
  protected ActivityConfigureGatewayBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText gatewayName, LinearLayout rlWifiName, TextView submit, EditText wifiName, EditText wifiPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gatewayName = gatewayName;
    this.rlWifiName = rlWifiName;
    this.submit = submit;
    this.wifiName = wifiName;
    this.wifiPwd = wifiPwd;
  }

  @NonNull
  public static ActivityConfigureGatewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfigureGatewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Setting attachToRoot to true adds the new view to root, which may be null.
    return ViewDataBinding.<ActivityConfigureGatewayBinding>inflateInternal(inflater, R.layout.activity_configure_gateway, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfigureGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfigureGatewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated with no parent and left detached.
    return ViewDataBinding.<ActivityConfigureGatewayBinding>inflateInternal(inflater, R.layout.activity_configure_gateway, null, false, component);
  }

  public static ActivityConfigureGatewayBinding bind(@NonNull View view) {
    // The default component stands in for the missing one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfigureGatewayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_configure_gateway.
    return (ActivityConfigureGatewayBinding)bind(component, view, R.layout.activity_configure_gateway);
  }
}
