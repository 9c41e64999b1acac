/*
 * Base type for the multi-language screen. It keeps a single RecyclerView in a final field set by
 * the protected constructor. The static inflate overloads build R.layout.activity_multi_language
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that already exists.
 * The forms without a component argument read DataBindingUtil's default component and forward to
 * the deprecated overloads.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;

public abstract class ActivityMultiLanguageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass supplies the list view cast from slot 1 of its mapped array, and 0 for the field
   * count.
   */
  protected ActivityMultiLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityMultiLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMultiLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only contributes layout parameters. When it is true, the
    // inflated tree is added to root.
    return ViewDataBinding.<ActivityMultiLanguageBinding>inflateInternal(inflater, R.layout.activity_multi_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMultiLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMultiLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view.
    return ViewDataBinding.<ActivityMultiLanguageBinding>inflateInternal(inflater, R.layout.activity_multi_language, null, false, component);
  }

  public static ActivityMultiLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMultiLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning this layout's binding type for the given layout id.
    return (ActivityMultiLanguageBinding) bind(component, view, R.layout.activity_multi_language);
  }
}
