/*
 * Declares a binding type for the activity_alexa layout that exposes only its tvSkillName
 * TextView, plus static factories to inflate that layout or bind to an inflated one. Overloads
 * without a component supply DataBindingUtil's default component and forward to deprecated
 * overloads. Those overloads pass the layout id to inflateInternal or bind. The concrete subclass
 * provides the view through the protected constructor.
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

public abstract class ActivityAlexaBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSkillName;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to watch; the subclass shown
   * passes 0.
   */
  protected ActivityAlexaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSkillName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSkillName = tvSkillName;
  }

  @NonNull
  public static ActivityAlexaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlexaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_alexa, adding it to root only when attachToRoot is true, and returns the
    // binding typed to this class.
    return ViewDataBinding.<ActivityAlexaBinding>inflateInternal(inflater, R.layout.activity_alexa, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlexaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlexaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view tree.
    return ViewDataBinding.<ActivityAlexaBinding>inflateInternal(inflater, R.layout.activity_alexa, null, false, component);
  }

  public static ActivityAlexaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlexaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_alexa.
    return (ActivityAlexaBinding)bind(component, view, R.layout.activity_alexa);
  }
}
