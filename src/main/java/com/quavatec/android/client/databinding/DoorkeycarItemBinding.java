/*
 * Abstract holder of typed references to eleven views of the doorkeycar_item layout: three
 * TextViews, plus up- and down-named pairs of ImageView, MyArcView and FontTextView fields and two
 * extra FontTextViews. Each field is public final and set once in the constructor. The static
 * inflate overloads inflate R.layout.doorkeycar_item, and bind wraps a view already inflated from
 * it. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated component-taking forms.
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
import com.quavatec.android.client.customview.FontTextView;
import com.quavatec.android.client.customview.MyArcView;

public abstract class DoorkeycarItemBinding extends ViewDataBinding {
  @NonNull
  public final MyArcView arcViewDown;

  @NonNull
  public final MyArcView arcViewUp;

  @NonNull
  public final ImageView careyItemBtnDown;

  @NonNull
  public final ImageView careyItemBtnUp;

  @NonNull
  public final FontTextView ftvDown;

  @NonNull
  public final FontTextView ftvParkingLockRemoteDown;

  @NonNull
  public final FontTextView ftvParkingLockRemoteUp;

  @NonNull
  public final FontTextView ftvUp;

  @NonNull
  public final TextView lockName;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvBattery;

  /**
   * The parameters are in alphabetical field order. Several share a type, so
   * DoorkeycarItemBindingImpl must pass its casts in this same order, or views get swapped without
   * a compile error.
   */
  protected DoorkeycarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyArcView arcViewDown, MyArcView arcViewUp, ImageView careyItemBtnDown,
      ImageView careyItemBtnUp, FontTextView ftvDown, FontTextView ftvParkingLockRemoteDown,
      FontTextView ftvParkingLockRemoteUp, FontTextView ftvUp, TextView lockName, TextView tvAuth,
      TextView tvBattery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcViewDown = arcViewDown;
    this.arcViewUp = arcViewUp;
    this.careyItemBtnDown = careyItemBtnDown;
    this.careyItemBtnUp = careyItemBtnUp;
    this.ftvDown = ftvDown;
    this.ftvParkingLockRemoteDown = ftvParkingLockRemoteDown;
    this.ftvParkingLockRemoteUp = ftvParkingLockRemoteUp;
    this.ftvUp = ftvUp;
    this.lockName = lockName;
    this.tvAuth = tvAuth;
    this.tvBattery = tvBattery;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static DoorkeycarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for passing an explicit component; inflateInternal inflates R.layout.doorkeycar_item and
   * returns its binding.
   */
  @Deprecated
  @NonNull
  public static DoorkeycarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DoorkeycarItemBinding>inflateInternal(inflater, R.layout.doorkeycar_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view has no container layout parameters until it
   * is added to one.
   */
  @NonNull
  public static DoorkeycarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DoorkeycarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DoorkeycarItemBinding>inflateInternal(inflater, R.layout.doorkeycar_item, null, false, component);
  }

  public static DoorkeycarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding returned by the base bind. The view passed in should be the root of
   * a doorkeycar_item layout.
   */
  @Deprecated
  public static DoorkeycarItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DoorkeycarItemBinding)bind(component, view, R.layout.doorkeycar_item);
  }
}
