/*
 * Binding type for the activity_show_safe_question layout, which exposes three question text views
 * and three answer text views as final fields. The constructor takes the answers first and then
 * the questions, so a subclass must pass its views in that order. Every static inflate and bind
 * overload uses the fixed layout id and casts the result, and the forms without a component fall
 * back to DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityShowSafeQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView answer1;

  @NonNull
  public final TextView answer2;

  @NonNull
  public final TextView answer3;

  @NonNull
  public final TextView question1;

  @NonNull
  public final TextView question2;

  @NonNull
  public final TextView question3;

  /**
   * The parameter order is answer1, answer2, answer3, question1, question2, question3; swapping
   * arguments would silently cross the fields because all six are TextView.
   */
  protected ActivityShowSafeQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView answer1, TextView answer2, TextView answer3,
      TextView question1, TextView question2, TextView question3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.question1 = question1;
    this.question2 = question2;
    this.question3 = question3;
  }

  @NonNull
  public static ActivityShowSafeQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowSafeQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShowSafeQuestionBinding>inflateInternal(inflater, R.layout.activity_show_safe_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowSafeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowSafeQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityShowSafeQuestionBinding>inflateInternal(inflater, R.layout.activity_show_safe_question, null, false, component);
  }

  public static ActivityShowSafeQuestionBinding bind(@NonNull View view) {
    // view should be the root of an activity_show_safe_question layout for the cast below to
    // succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowSafeQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShowSafeQuestionBinding) bind(component, view, R.layout.activity_show_safe_question);
  }
}
