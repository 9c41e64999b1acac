/*
 * Declares the typed view holder for the item_qr_code_unlock_record layout: an icon image and two
 * text views, fixed at construction and exposed as public final fields. The static inflate and
 * bind overloads are the entry points. Each one either inflates the layout resource or attaches to
 * an already inflated view, and all of them end in the ViewDataBinding helpers, which create the
 * concrete binding for this layout. Overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ItemQrCodeUnlockRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the view arguments
   * come from the subclass's lookup of the layout.
   */
  protected ItemQrCodeUnlockRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView state, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.state = state;
    this.time = time;
  }

  @NonNull
  public static ItemQrCodeUnlockRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload, which does the real inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQrCodeUnlockRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQrCodeUnlockRecordBinding>inflateInternal(inflater, R.layout.item_qr_code_unlock_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQrCodeUnlockRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQrCodeUnlockRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemQrCodeUnlockRecordBinding>inflateInternal(inflater, R.layout.item_qr_code_unlock_record, null, false, component);
  }

  public static ItemQrCodeUnlockRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQrCodeUnlockRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout and casts it to this type.
    return (ItemQrCodeUnlockRecordBinding)bind(component, view, R.layout.item_qr_code_unlock_record);
  }
}
