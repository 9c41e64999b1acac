/*
 * Abstract binding for the activity_key_list layout that gives typed access to three views: a
 * Lottie animation, an empty-state view and a WearableRecyclerView. It holds no variables and no
 * observable state; the two concrete subclasses in this package differ only in how they locate
 * these views in the tree. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_key_list. Both bind overloads go through ViewDataBinding.bind with the same
 * layout id.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.wear.widget.WearableRecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.quavatec.android.client.R;

public abstract class ActivityKeyListBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final View ltEmpty;

  @NonNull
  public final WearableRecyclerView rvKeyList;

  /**
   * Stores the views the subclass located; _localFieldCount is the number of observed fields,
   * which both subclasses pass as 0.
   */
  protected ActivityKeyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, View ltEmpty, WearableRecyclerView rvKeyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.ltEmpty = ltEmpty;
    this.rvKeyList = rvKeyList;
  }

  @NonNull
  public static ActivityKeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil.getDefaultComponent(), the app-wide
    // component set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_key_list, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ActivityKeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityKeyListBinding>inflateInternal(inflater, R.layout.activity_key_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKeyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_key_list, null, false, component)
   */
  @Deprecated
  @NonNull
  public static ActivityKeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root is not part of any
    // hierarchy until the caller adds it.
    return ViewDataBinding.<ActivityKeyListBinding>inflateInternal(inflater, R.layout.activity_key_list, null, false, component);
  }

  public static ActivityKeyListBinding bind(@NonNull View view) {
    // Same default-component fallback as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityKeyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_key_list layout, since bind
    // resolves the binding by that layout id.
    return (ActivityKeyListBinding)bind(component, view, R.layout.activity_key_list);
  }
}
