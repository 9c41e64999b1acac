/*
 * Creates a binding for activity_turn_on_card_issue, either by inflating that layout or by
 * attaching to an already inflated root view. It exposes no view fields. Every path passes the
 * layout id to the data binding library, and the non-deprecated overloads only add the default
 * binding component.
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

public abstract class ActivityTurnOnCardIssueBinding extends ViewDataBinding {
  /**
   * There are no view fields to set; the subclass passes 0 as the observable field count.
   */
  protected ActivityTurnOnCardIssueBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTurnOnCardIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTurnOnCardIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root.
    return ViewDataBinding.<ActivityTurnOnCardIssueBinding>inflateInternal(inflater, R.layout.activity_turn_on_card_issue, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTurnOnCardIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTurnOnCardIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTurnOnCardIssueBinding>inflateInternal(inflater, R.layout.activity_turn_on_card_issue, null, false, component);
  }

  public static ActivityTurnOnCardIssueBinding bind(@NonNull View view) {
    // The view should be the root of an inflated activity_turn_on_card_issue tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTurnOnCardIssueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base bind returns.
    return (ActivityTurnOnCardIssueBinding) bind(component, view, R.layout.activity_turn_on_card_issue);
  }
}
