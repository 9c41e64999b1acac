/*
 * Exposes the five id-bearing views of the activity_aboutus layout as final fields and offers
 * static ways to get an instance: by inflating the layout or by binding to a view that already
 * holds it. No variables or includes are declared, so callers work with the views directly.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which hand the layout id to ViewDataBinding.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityAboutusBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayout, unlike the other four fields; it is mapped from the about_us_version_rv
   * id.
   */
  @NonNull
  public final LinearLayout aboutUsVersionRv;

  @NonNull
  public final TextView aboutUsVersionTv;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView tvCopyRight;

  @NonNull
  public final TextView tvRule;

  /**
   * Stores the views the subclass already cast; the base class receives the field count, which is
   * 0 for this layout.
   */
  protected ActivityAboutusBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout aboutUsVersionRv, TextView aboutUsVersionTv, TextView share, TextView tvCopyRight, TextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsVersionRv = aboutUsVersionRv;
    this.aboutUsVersionTv = aboutUsVersionTv;
    this.share = share;
    this.tvCopyRight = tvCopyRight;
    this.tvRule = tvRule;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutusBinding>inflateInternal(inflater, R.layout.activity_aboutus, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no layout parameters from a container.
   */
  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutusBinding>inflateInternal(inflater, R.layout.activity_aboutus, null, false, component);
  }

  /**
   * The view must be the root of an activity_aboutus layout, because the layout id is fixed in the
   * overload below.
   */
  public static ActivityAboutusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutusBinding)bind(component, view, R.layout.activity_aboutus);
  }
}
