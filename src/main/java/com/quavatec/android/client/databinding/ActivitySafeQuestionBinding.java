/*
 * Declares the safe-question layout binding, which holds three question text views, three answer
 * edit texts and a submit text view, with no bindable variables. Every static inflate and bind
 * overload targets the layout activity_safe_question, and those without a component use
 * DataBindingUtil's default component.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivitySafeQuestionBinding extends ViewDataBinding {
  @NonNull
  public final EditText answer1;

  @NonNull
  public final EditText answer2;

  @NonNull
  public final EditText answer3;

  @NonNull
  public final TextView question1;

  @NonNull
  public final TextView question2;

  @NonNull
  public final TextView question3;

  @NonNull
  public final TextView submit;

  /**
   * _localFieldCount is passed on to ViewDataBinding; the seven views are stored in the order they
   * are passed, answers first and then questions and submit.
   */
  protected ActivitySafeQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText answer1, EditText answer2, EditText answer3, TextView question1, TextView question2,
      TextView question3, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.question1 = question1;
    this.question2 = question2;
    this.question3 = question3;
    this.submit = submit;
  }

  @NonNull
  public static ActivitySafeQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, the inflated root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySafeQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_safe_question and builds the binding through component.
    return ViewDataBinding.<ActivitySafeQuestionBinding>inflateInternal(inflater, R.layout.activity_safe_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySafeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySafeQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated without a parent and is not attached, so the caller must add the root
    // view.
    return ViewDataBinding.<ActivitySafeQuestionBinding>inflateInternal(inflater, R.layout.activity_safe_question, null, false, component);
  }

  public static ActivitySafeQuestionBinding bind(@NonNull View view) {
    // Uses the default component to bind an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySafeQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_safe_question layout.
    return (ActivitySafeQuestionBinding) bind(component, view, R.layout.activity_safe_question);
  }
}
