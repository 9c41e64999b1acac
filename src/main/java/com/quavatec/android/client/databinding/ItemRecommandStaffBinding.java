/*
 * Typed holder for the item_recommand_staff layout: an add text view, a RoundedImageView and a
 * remove image view, plus one bindable Staff value. The Staff is written only through the abstract
 * setStaff. The concrete subclass implements it so that storing a value also flags the view for
 * refresh, and getStaff returns the last value set. The static inflate and bind overloads create
 * or attach the binding, using DataBindingUtil's default component when none is given.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.Staff;
import com.quavatec.android.client.view.RoundedImageView;

public abstract class ItemRecommandStaffBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final RoundedImageView headImage;

  @NonNull
  public final ImageView removeRecommandStaff;

  /**
   * Holds the last Staff passed to setStaff. It may be null, in which case the subclass binds a
   * null name.
   */
  @Bindable
  protected Staff mStaff;

  protected ItemRecommandStaffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add, RoundedImageView headImage, ImageView removeRecommandStaff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.headImage = headImage;
    this.removeRecommandStaff = removeRecommandStaff;
  }

  /**
   * Implementations store the value in mStaff and request a rebind, so getStaff and the bound text
   * stay in step.
   */
  public abstract void setStaff(@Nullable Staff staff);

  @Nullable
  public Staff getStaff() {
    return mStaff;
  }

  @NonNull
  public static ItemRecommandStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommandStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_recommand_staff through the data binding helper, which creates the concrete
    // binding for that layout.
    return ViewDataBinding.<ItemRecommandStaffBinding>inflateInternal(inflater, R.layout.item_recommand_staff, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommandStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommandStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemRecommandStaffBinding>inflateInternal(inflater, R.layout.item_recommand_staff, null, false, component);
  }

  public static ItemRecommandStaffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommandStaffBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view inflated from this layout; the result is cast to this type.
    return (ItemRecommandStaffBinding)bind(component, view, R.layout.item_recommand_staff);
  }
}
