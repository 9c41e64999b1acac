/*
 * Gives typed access to the views of the unlock record list item and to the
 * UnlockRecordEntity.ListBean bound to it. Each public field holds one view of the inflated layout
 * and is set once in the constructor. Callers get an instance through inflate, which builds the
 * layout from R.layout.item_unlock_record, or through bind, which wraps a view already inflated
 * from that layout. Both routes end in the library's shared inflate or bind logic with a binding
 * component. The setter is left abstract, so a subclass decides how a new record reaches the
 * views.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.UnlockRecordEntity;
import com.quavatec.android.client.view.RoundedImageView;

public abstract class ItemUnlockRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView circle;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView doorSensorContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDoorSensor;

  @NonNull
  public final LinearLayout llInnerContent;

  @NonNull
  public final RoundedImageView portrait;

  @NonNull
  public final TextView recordContent;

  @NonNull
  public final TextView recordName;

  @NonNull
  public final Space space;

  @Bindable
  protected UnlockRecordEntity.ListBean mUnlockRecordEntity;

  /**
   * _localFieldCount tells the parent how many observable local fields it must track. The view
   * arguments arrive already located in the inflated tree and are stored unchanged.
   */
  protected ItemUnlockRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView circle, View dividerLine, TextView doorSensorContent, LinearLayout llContent,
      LinearLayout llDoorSensor, LinearLayout llInnerContent, RoundedImageView portrait,
      TextView recordContent, TextView recordName, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circle = circle;
    this.dividerLine = dividerLine;
    this.doorSensorContent = doorSensorContent;
    this.llContent = llContent;
    this.llDoorSensor = llDoorSensor;
    this.llInnerContent = llInnerContent;
    this.portrait = portrait;
    this.recordContent = recordContent;
    this.recordName = recordName;
    this.space = space;
  }

  public abstract void setUnlockRecordEntity(@Nullable UnlockRecordEntity.ListBean unlockRecordEntity);

  @Nullable
  public UnlockRecordEntity.ListBean getUnlockRecordEntity() {
    return mUnlockRecordEntity;
  }

  @NonNull
  public static ItemUnlockRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnlockRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUnlockRecordBinding>inflateInternal(inflater, R.layout.item_unlock_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUnlockRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnlockRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is not attached and gets no layout parameters
    // from a container; the caller must add it to a parent itself.
    return ViewDataBinding.<ItemUnlockRecordBinding>inflateInternal(inflater, R.layout.item_unlock_record, null, false, component);
  }

  public static ItemUnlockRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnlockRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_unlock_record, because the shared bind
    // picks the binding class by that layout id.
    return (ItemUnlockRecordBinding)bind(component, view, R.layout.item_unlock_record);
  }
}
