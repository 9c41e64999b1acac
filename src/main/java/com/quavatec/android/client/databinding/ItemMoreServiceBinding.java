/*
 * Base binding for the item_more_service layout. It holds the arrow icon, the logo image, the
 * title and description labels, and one bindable MoreServiceObj. Callers create it through inflate
 * or bind and supply data with setService. The concrete subclass stores the object and maps its
 * fields onto the views, and getService returns whatever was last set.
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
import com.quavatec.android.client.customview.FontTextView;
import com.quavatec.android.client.model.MoreServiceObj;

public abstract class ItemMoreServiceBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView ftvRightArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvServiceDescribe;

  @NonNull
  public final TextView tvServiceTitle;

  /**
   * Last service passed to setService; null until one is set.
   */
  @Bindable
  protected MoreServiceObj mService;

  /**
   * The four view handles are final and assigned once here, in the order the subclass passes them
   * from its bindings array.
   */
  protected ItemMoreServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView ftvRightArrow, ImageView ivIcon, TextView tvServiceDescribe,
      TextView tvServiceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ftvRightArrow = ftvRightArrow;
    this.ivIcon = ivIcon;
    this.tvServiceDescribe = tvServiceDescribe;
    this.tvServiceTitle = tvServiceTitle;
  }

  /**
   * Implemented by the subclass, which also flags the value dirty and schedules a rebind.
   */
  public abstract void setService(@Nullable MoreServiceObj service);

  @Nullable
  public MoreServiceObj getService() {
    return mService;
  }

  /**
   * Inflates item_more_service with the default binding component; root and attachToRoot follow
   * LayoutInflater rules.
   */
  @NonNull
  public static ItemMoreServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMoreServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMoreServiceBinding>inflateInternal(inflater, R.layout.item_more_service, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoreServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMoreServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMoreServiceBinding>inflateInternal(inflater, R.layout.item_more_service, null, false, component);
  }

  /**
   * Wraps an existing item_more_service view instead of inflating one.
   */
  public static ItemMoreServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoreServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMoreServiceBinding)bind(component, view, R.layout.item_more_service);
  }
}
