/*
 * Declares the typed view binding for the item_order_record layout. It exposes three text views,
 * for date, fee and package, as final fields fixed at construction. It holds one bindable
 * OrderRecordObj that the getter returns as last stored. The setter is abstract, so a subclass
 * decides how the record's values reach the text views. The static inflate and bind methods create
 * or attach a binding for that one layout resource.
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
import com.quavatec.android.client.model.OrderRecordObj;

public abstract class ItemOrderRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvPkg;

  @Bindable
  protected OrderRecordObj mRecord;

  /**
   * Stores views that have already been located; the order of the arguments need not match the
   * order of their slots in the layout.
   */
  protected ItemOrderRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate, TextView tvFee, TextView tvPkg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvFee = tvFee;
    this.tvPkg = tvPkg;
  }

  /**
   * The concrete subclass stores the record and schedules a rebind, so the text views update later
   * rather than inside this call.
   */
  public abstract void setRecord(@Nullable OrderRecordObj Record);

  @Nullable
  public OrderRecordObj getRecord() {
    return mRecord;
  }

  @NonNull
  public static ItemOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths use R.layout.item_order_record, so the result always matches this class's
    // view fields.
    return ViewDataBinding.<ItemOrderRecordBinding>inflateInternal(inflater, R.layout.item_order_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached; the caller is responsible
    // for adding it to a parent.
    return ViewDataBinding.<ItemOrderRecordBinding>inflateInternal(inflater, R.layout.item_order_record, null, false, component);
  }

  public static ItemOrderRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of an inflated item_order_record layout; the cast relies on it.
    return (ItemOrderRecordBinding)bind(component, view, R.layout.item_order_record);
  }
}
