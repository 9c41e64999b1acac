/*
 * Typed entry points for the item_staff layout, exposing the head image and the no-attendance
 * TextView as public fields and holding one bindable Staff. Callers inflate or bind through the
 * static methods, set a Staff to fill the name, and work with the two exposed views directly. The
 * getter returns the stored Staff, which may be null.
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
import com.quavatec.android.client.model.Staff;
import com.quavatec.android.client.view.RoundedImageView;

public abstract class ItemStaffBinding extends ViewDataBinding {
  /**
   * Not touched by executeBindings, so callers load its image themselves.
   */
  @NonNull
  public final RoundedImageView headImage;

  /**
   * Likewise not bound; callers set its text or visibility.
   */
  @NonNull
  public final TextView tvNoAttendance;

  /**
   * Set through setStaff, which also schedules a rebind; null until set.
   */
  @Bindable
  protected Staff mStaff;

  protected ItemStaffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView headImage, TextView tvNoAttendance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.tvNoAttendance = tvNoAttendance;
  }

  /**
   * Implementations store the Staff and mark it dirty for the next binding pass.
   */
  public abstract void setStaff(@Nullable Staff staff);

  @Nullable
  public Staff getStaff() {
    return mStaff;
  }

  @NonNull
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_staff with the given component and parent.
    return ViewDataBinding.<ItemStaffBinding>inflateInternal(inflater, R.layout.item_staff, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStaffBinding>inflateInternal(inflater, R.layout.item_staff, null, false, component);
  }

  public static ItemStaffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStaffBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates or reuses a binding for a view already inflated from item_staff.
    return (ItemStaffBinding)bind(component, view, R.layout.item_staff);
  }
}
