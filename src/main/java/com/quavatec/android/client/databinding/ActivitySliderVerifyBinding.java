/*
 * Binding type for the activity_slider_verify layout, which exposes one SliderCaptchaView as the
 * final field captCha. The static inflate overloads pass layout activity_slider_verify to
 * inflateInternal, the bind overloads pass it to ViewDataBinding.bind, and each result is cast to
 * this type. The overloads that omit a component pass DataBindingUtil.getDefaultComponent().
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.SliderCaptchaView;

public abstract class ActivitySliderVerifyBinding extends ViewDataBinding {
  @NonNull
  public final SliderCaptchaView captCha;

  /**
   * The local field count is forwarded to ViewDataBinding, and captCha is stored once.
   */
  protected ActivitySliderVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SliderCaptchaView captCha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captCha = captCha;
  }

  @NonNull
  public static ActivitySliderVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySliderVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySliderVerifyBinding>inflateInternal(inflater, R.layout.activity_slider_verify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySliderVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySliderVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySliderVerifyBinding>inflateInternal(inflater, R.layout.activity_slider_verify, null, false, component);
  }

  public static ActivitySliderVerifyBinding bind(@NonNull View view) {
    // The two-argument form casts its result, so view should be the root of an
    // activity_slider_verify layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySliderVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySliderVerifyBinding) bind(component, view, R.layout.activity_slider_verify);
  }
}
