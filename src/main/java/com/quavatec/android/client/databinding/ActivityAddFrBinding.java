/*
 * Holds the submit, tvProgress and tvRemind TextViews of the activity_add_fr layout. Static
 * factories either inflate the layout or bind to a view that already holds it. There are no
 * bindable variables, so this binding sets no text itself. Overloads without a component use
 * DataBindingUtil's default before handing the layout id to ViewDataBinding.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityAddFrBinding extends ViewDataBinding {
  /**
   * Found by the submit id and typed as TextView.
   */
  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRemind;

  /**
   * The parameters are in the order submit, tvProgress, tvRemind, which differs from the slot
   * order 3, 2, 1 the subclass reads them from.
   */
  protected ActivityAddFrBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView submit, TextView tvProgress, TextView tvRemind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submit = submit;
    this.tvProgress = tvProgress;
    this.tvRemind = tvRemind;
  }

  /**
   * Fills in the default component and attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityAddFrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFrBinding>inflateInternal(inflater, R.layout.activity_add_fr, root, attachToRoot, component);
  }

  /**
   * Creates the view tree with no parent.
   */
  @NonNull
  public static ActivityAddFrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFrBinding>inflateInternal(inflater, R.layout.activity_add_fr, null, false, component);
  }

  /**
   * The view must be the root of activity_add_fr.
   */
  public static ActivityAddFrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFrBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddFrBinding)bind(component, view, R.layout.activity_add_fr);
  }
}
