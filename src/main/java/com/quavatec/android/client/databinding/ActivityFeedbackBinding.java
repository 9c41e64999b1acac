/*
 * Gives typed access to eight views of the activity_feedback layout: two EditTexts, three
 * LinearLayouts, two TextViews and a PagingRecyclerView. Callers either inflate
 * R.layout.activity_feedback through an inflate overload or bind a view already inflated from it.
 * Each overload delegates to a ViewDataBinding helper with that layout id. The concrete subclass
 * then passes the views, in a fixed parameter order, to the protected constructor that sets the
 * final fields.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.view.recycler.PagingRecyclerView;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  /**
   * The LinearLayout with id create_suggestion.
   */
  @NonNull
  public final LinearLayout createSuggestion;

  /**
   * EditText with id editTextContent.
   */
  @NonNull
  public final EditText editTextContent;

  /**
   * The second EditText, id feedback_edit.
   */
  @NonNull
  public final EditText feedbackEdit;

  @NonNull
  public final LinearLayout feedbackLl;

  @NonNull
  public final LinearLayout list;

  /**
   * A project RecyclerView type rather than a plain one. A mismatched view type in the layout
   * would fail at the subclass's cast, not here.
   */
  @NonNull
  public final PagingRecyclerView recycler;

  /**
   * TextView with id tv_fb_yishuru.
   */
  @NonNull
  public final TextView tvFbYishuru;

  /**
   * The TextView with id upload.
   */
  @NonNull
  public final TextView upload;

  /**
   * Filled by the concrete subclass. Views of the same type, such as the two EditTexts or three
   * LinearLayouts, would bind wrongly without a compile error if passed in swapped positions.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout createSuggestion, EditText editTextContent, EditText feedbackEdit, LinearLayout feedbackLl, LinearLayout list, PagingRecyclerView recycler, TextView tvFbYishuru, TextView upload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createSuggestion = createSuggestion;
    this.editTextContent = editTextContent;
    this.feedbackEdit = feedbackEdit;
    this.feedbackLl = feedbackLl;
    this.list = list;
    this.recycler = recycler;
    this.tvFbYishuru = tvFbYishuru;
    this.upload = upload;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot does nothing and the result comes back detached.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation. Attaching the returned root is left to the caller.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a root view inflated from activity_feedback. The cast relies on the helper
    // building that layout's binding.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
